/*
 * Converts TrafficTextRoad objects to and from JSON objects with the keys count, name and ruby,
 * using Moshi adapters for int, non-null String and nullable String. fromJson records which keys
 * were seen in a bit mask. It calls the primary constructor when all three keys appeared, and
 * otherwise the reflectively found default-arguments constructor, which is cached after its first
 * lookup. toJson writes the three keys in a fixed order.
 */
package com.sysazo.local.bike.data.traffictext

import java.lang.reflect.Constructor

import app.text.TextBuilder

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class TrafficTextRoadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrafficTextRoad>() {

    /**
     * The index in this list is what selectName returns, and it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "name", "ruby")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ruby")

    @Volatile
    private var constructorRef: Constructor<TrafficTextRoad>? = null

    /**
     * 37 is the length of the returned text.
     */
    override fun toString(): String =
        TextBuilder.newStringWithCapacity(37, "GeneratedJsonAdapter(TrafficTextRoad)")

    override fun fromJson(reader: JsonReader): TrafficTextRoad {
        // count starts at 0 so that, when the key is absent, the reflective call passes an int
        // instead of null to a primitive parameter; the set mask bit makes the constructor use its
        // default.
        var count: Int? = 0
        var name: String? = null
        var ruby: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = intAdapter.fromJson(reader)
                    // count and name are non-nullable, so an explicit JSON null fails here, while
                    // ruby accepts null and still clears its bit.
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                    mask0 = mask0 and -2
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and -3
                }

                2 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so every key appeared. If ruby alone is missing, bit
        // 2 (4) stays set, mask0 is -4, and the default-arguments constructor is used.
        if (mask0 == -8) {
            return TrafficTextRoad(
                count as Int,
                name as String,
                ruby
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults
            val ctor = constructorRef ?: TrafficTextRoad::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, and mask0 selects
            // which arguments are replaced by defaults.
            val result = ctor.newInstance(
                count,
                name,
                ruby,
                mask0,
                null
            )
            return result as TrafficTextRoad
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrafficTextRoad?) {
        // Only non-null values are written; null is rejected before any output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.endObject()
    }
}
