/*
 * Converts ViaSpot to and from JSON with the keys name, lat, lon, code, road_category and
 * priority. name, lat and lon are required and non-null: a JSON null fails with
 * Util.unexpectedNull and an absent key fails with Util.missingProperty. The three optional keys
 * clear bits 3 to 5 of a mask. When all three were read, the ViaSpot constructor is called
 * directly. Otherwise a synthetic constructor found by reflection, cached in constructorRef, gives
 * the absent ones their declared null defaults.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.route.RoutePriority

import java.lang.reflect.Constructor

import app.text.TextBuilder
import app.text.ViewModelLookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ViaSpotJsonAdapter(moshi: Moshi) : JsonAdapter<ViaSpot>() {

    /**
     * This index order drives the when branches in fromJson. Index 4 is the JSON name
     * road_category, which maps to the roadCategory property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name", "lat", "lon", "code", "road_category", "priority"
    )

    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.adapter(
            moshi, String::class.java, "name", "adapter(...)"
    )

    /**
     * Double::class.java is the primitive double type, and this adapter is shared by lat and lon.
     */
    private val doubleAdapter: JsonAdapter<Double> = ViewModelLookup.adapter(
            moshi, Double::class.java, "lat", "adapter(...)"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(
            moshi, String::class.java, "code", "adapter(...)"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = ViewModelLookup.adapter(
            moshi, Int::class.javaObjectType, "roadCategory", "adapter(...)"
    )

    private val nullableRoutePriorityAdapter: JsonAdapter<RoutePriority?> = ViewModelLookup.adapter(
            moshi, RoutePriority::class.java, "priority", "adapter(...)"
    )

    /**
     * Cached by the first fromJson call that lacks an optional key.
     */
    @Volatile
    private var constructorRef: Constructor<ViaSpot>? = null

    override fun fromJson(reader: JsonReader): ViaSpot {
        // Each cleared bit marks an optional property that was read; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()

        var name: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var code: String? = null
        var roadCategory: Int? = null
        var priority: RoutePriority? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties clear no bit; their presence is checked after the loop
                // instead.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> lat = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lat", "lat", reader)
                2 -> lon = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lon", "lon", reader)
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // This is bit 3, not bit 0, because bits follow constructor parameter position
                    // and code is the fourth parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    roadCategory = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    priority = nullableRoutePriorityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // -57 is 0xffffffc7, which is -1 minus 8, 16 and 32 for bits 3, 4 and 5, so it means all
        // optional keys were seen. Bits 0 to 2 stay set, but the synthetic constructor only
        // consults bits of parameters that have defaults. For example, omitting priority leaves
        // -25, which takes the reflective path and gives priority its default null.
        return if (mask0 == -57) {
            ViaSpot(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                    lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
                    code = code,
                    roadCategory = roadCategory,
                    priority = priority
            )
        } else {
            // lat and lon use the primitive double type because they are non-null Double in
            // ViaSpot, while roadCategory needs the boxed Integer because it is nullable.
            val localConstructor: Constructor<ViaSpot> = this.constructorRef
                    ?: ViaSpot::class.java.getDeclaredConstructor(
                            String::class.java,
                            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
                            Int::class.javaObjectType, RoutePriority::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The missing-property checks are repeated here because this path is also reached when
            // a required key is absent.
            localConstructor.newInstance(
                    name ?: throw Util.missingProperty("name", "name", reader),
                    lat ?: throw Util.missingProperty("lat", "lat", reader),
                    lon ?: throw Util.missingProperty("lon", "lon", reader),
                    code,
                    roadCategory,
                    priority,
                    mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ViaSpot?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All six keys are written, with road_category standing for roadCategory, so the output
        // matches what fromJson reads.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("road_category")
        nullableIntAdapter.toJson(writer, value.roadCategory)
        writer.name("priority")
        nullableRoutePriorityAdapter.toJson(writer, value.priority)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is the length of the label: 20 characters for GeneratedJsonAdapter, 7
        // for ViaSpot and 2 for the parentheses.
        return TextBuilder.newStringWithCapacity(29, "GeneratedJsonAdapter(ViaSpot)")
    }
}
