/*
 * Converts RouteFeature to and from a JSON object with the keys type, bbox, geometry and
 * properties, passing each value to a delegate adapter taken from the given Moshi instance.
 * fromJson accepts the keys in any order and records in a bit mask which ones appeared. It then
 * calls the plain constructor, or, when a key was absent, the synthetic defaults constructor,
 * which is found by reflection and cached in constructorRef. toJson writes the same four keys in a
 * fixed order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RouteFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<RouteFeature>() {

    /**
     * The index of each name here is what selectName returns, so the when branches and the mask
     * bit positions below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "bbox", "geometry", "properties")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    // Parameterized type: List<Int>
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Integer::class.java
        ), emptySet(), "bbox"
    )
    private val nullableRouteGeometryAdapter: JsonAdapter<RouteGeometry?> =
        moshi.adapter(RouteGeometry::class.java, emptySet(), "geometry")

    private val nullableRoutePropertiesAdapter: JsonAdapter<RouteProperties?> =
        moshi.adapter(RouteProperties::class.java, emptySet(), "properties")

    /**
     * Found on first need and reused; concurrent first calls may each look it up, and the volatile
     * write makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RouteFeature>? = null

    /**
     * 34 is the exact length of the result: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RouteFeature").append(')')
    }

    override fun fromJson(reader: JsonReader): RouteFeature {
        reader.beginObject()

        var type: String? = null
        var bbox: List<Int>? = null
        var geometry: RouteGeometry? = null
        var properties: RouteProperties? = null

        // Starts with every bit set, and each key found clears its own bit, so a bit still set
        // after the loop marks a parameter that must take its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null counts as present.
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    bbox = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    geometry = nullableRouteGeometryAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    properties = nullableRoutePropertiesAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning all four keys were seen; a document
        // with only type and geometry ends at -1 & ~1 & ~4 = -6 and takes the reflective path.
        if (mask == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            return RouteFeature(
                type = type,
                bbox = bbox,
                geometry = geometry,
                properties = properties,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<RouteFeature>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = RouteFeature::class.java.getDeclaredConstructor(
                    String::class.java,    // type
                    List::class.java,      // bbox
                    RouteGeometry::class.java, // geometry
                    RouteProperties::class.java, // properties
                    Integer.TYPE,          // mask which kotlin passes as int
                    DefaultConstructorMarker::class.java // synthetic marker
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // synthetic constructor which arguments to replace with defaults.
            return localConstructor.newInstance(
                type,
                bbox,
                geometry,
                properties,
                mask,
                null as Any?
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RouteFeature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written, but Moshi's writer drops a name whose value is null unless
        // serializeNulls is on.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("bbox")
        nullableListOfIntAdapter.toJson(writer, value_.bbox)
        writer.name("geometry")
        nullableRouteGeometryAdapter.toJson(writer, value_.geometry)
        writer.name("properties")
        nullableRoutePropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
