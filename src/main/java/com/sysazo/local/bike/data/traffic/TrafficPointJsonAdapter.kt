/*
 * Converts TrafficPoint to and from a JSON object with the keys "coord", "name" and "suffix".
 * Reading matches each key against a prebuilt options table, hands the value to a nullable Coord
 * or String adapter, and clears one bit of a mask for each key seen. If all three keys were
 * present the primary constructor is called directly. Otherwise Kotlin's default-argument
 * constructor is looked up by reflection once, cached, and given the mask so that missing
 * properties take their declared defaults. Writing always emits all three keys in a fixed order,
 * nulls included.
 */
package com.sysazo.local.bike.data.traffic

import com.sysazo.local.bike.data.Coord
import java.lang.reflect.Constructor
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficPoint>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("coord", "name", "suffix")

    private val nullableCoordAdapter: JsonAdapter<Coord?> =
        moshi.adapter(Coord::class.java, emptySet(), "coord")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<TrafficPoint>? = null

    override fun fromJson(reader: JsonReader): TrafficPoint {
        reader.beginObject()
        var coord: Coord? = null
        var name: String? = null
        var suffix: String? = null
        // Starts with every bit set, where a set bit means "use the default". Bit 0 is coord, bit
        // 1 is name and bit 2 is suffix.
        var mask: Int = -1

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // replaces the default rather than falling back to it.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    suffix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }

        reader.endObject()

        // This value has only the low three bits clear, meaning all keys were seen. Example: an
        // object with only "coord" leaves -1 and not 1, which is 0xFFFFFFFE, so the reflective
        // path is taken.
        if (mask == 0xFFFFFFF8.toInt()) {
            return TrafficPoint(
                coord = coord,
                name = name,
                suffix = suffix,
            )
        } else {
            // The cache is volatile but unsynchronized. Two threads may both do the lookup, and
            // each stores an equivalent constructor.
            val constructor = constructorRef ?: TrafficPoint::class.java.getDeclaredConstructor(
                Coord::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return constructor.newInstance(
                coord,
                name,
                suffix,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrafficPoint?) {
        // A null value is rejected here, so nullable properties or lists must use the adapter
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value_.coord)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value_.suffix)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(34, "GeneratedJsonAdapter(TrafficPoint)")
    }
}
