/*
 * Converts RidersRouteGeoJsonFeature to and from a JSON object with type, geometry and properties
 * keys, and rejects JSON null for any of them. fromJson tracks in a bitmask which defaulted
 * properties, type and properties, were read; geometry has no default and must be present. When
 * both defaulted keys appear, the primary constructor is called. Otherwise a cached reflective
 * lookup of the defaults constructor fills the absent ones. toJson writes all three keys in that
 * order.
 */
package com.sysazo.local.bike.data.my

import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RidersRouteGeoJsonFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<RidersRouteGeoJsonFeature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "geometry", "properties")

    private val stringAdapter: JsonAdapter<String> =
        ViewModelLookup.adapter(moshi, String::class.java, "type", "adapter(...)")

    private val ridersRouteGeoJsonGeometryAdapter: JsonAdapter<RidersRouteGeoJsonGeometry> =
        ViewModelLookup.adapter(
            moshi,
            RidersRouteGeoJsonGeometry::class.java,
            "geometry",
            "adapter(...)",
        )

    /**
     * Requested with the parameterized type Map<String, String> rather than a raw class, so the
     * key and value types are known to the lookup.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        ViewModelTypeLookup.adapter(
            moshi,
            Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            "properties",
            "adapter(...)",
        )

    @Volatile
    private var constructorRef: Constructor<RidersRouteGeoJsonFeature>? = null

    override fun toString(): String = TextBuilder.newStringWithCapacity(47, "GeneratedJsonAdapter(RidersRouteGeoJsonFeature)")

    override fun fromJson(reader: JsonReader): RidersRouteGeoJsonFeature {
        reader.beginObject()
        var type: String? = null
        // geometry gets no mask bit; if its key never appears it stays null and is reported
        // through missingProperty at construction.
        var geometry: RidersRouteGeoJsonGeometry? = null
        var properties: Map<String, String>? = null
        // Each bit cleared marks a defaulted property read from JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    // No bit is cleared because geometry has no default, so the constructor's mask
                    // never covers it.
                    geometry = ridersRouteGeoJsonGeometryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("geometry", "geometry", reader)
                }

                2 -> {
                    properties = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("properties", "properties", reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -6 is the inverse of 0x5: bits 0 (type) and 2 (properties) cleared. The casts below hold
        // because a bit is cleared only after a non-null read. For example, JSON with only
        // geometry leaves mask at -1, so type becomes "Feature" and properties an empty map
        // through the defaults constructor.
        if (mask == -6) {
            return RidersRouteGeoJsonFeature(
                type = type as String,
                geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader),
                properties = properties as Map<String, String>,
            )
        }
        val localConstructor: Constructor<RidersRouteGeoJsonFeature> =
            this.constructorRef
                ?: RidersRouteGeoJsonFeature::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        RidersRouteGeoJsonGeometry::class.java,
                        MutableMap::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
        // geometry is checked again here, after the constructor lookup, so a missing geometry
        // throws before newInstance runs.
        return localConstructor.newInstance(
            type,
            geometry ?: throw Util.missingProperty("geometry", "geometry", reader),
            properties,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RidersRouteGeoJsonFeature?,
    ) {
        // Null is rejected; a nullable feature needs this adapter wrapped with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(
            writer,
            value_.type,
        )
        writer.name("geometry")
        ridersRouteGeoJsonGeometryAdapter.toJson(
            writer,
            value_.geometry,
        )
        writer.name("properties")
        mapOfStringStringAdapter.toJson(
            writer,
            value_.properties,
        )
        writer.endObject()
    }
}
