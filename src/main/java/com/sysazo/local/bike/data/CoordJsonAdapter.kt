/*
 * Reads and writes Coord as a JSON object with lat, lon and alt, using one Int adapter for both
 * coordinates. fromJson tracks the keys it finds in a bitmask. If all three keys are present it
 * calls the primary constructor; if any is missing it calls a reflected defaults constructor,
 * cached for later calls.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class CoordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coord>() {

    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "lon",
        "alt"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lat")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "alt")

    override fun toString(): String = "GeneratedJsonAdapter(Coord)"

    override fun fromJson(reader: JsonReader): Coord {
        // These zero placeholders are never used for a missing key, because its mask bit stays set
        // and the constructor uses the field's default instead.
        var lat: Int? = 0
        var lon: Int? = 0
        var alt: Double? = 0.0
        // Bit 0 is for lat, bit 1 for lon and bit 2 for alt, and a key that is found clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = intAdapter.fromJson(reader)
                // An explicit null throws instead of producing INVALID_COORD.
                if (lat == null) throw unexpectedNull("lat", "lat",
                    reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lon = intAdapter.fromJson(reader)
                if (lon == null) throw unexpectedNull("lon", "lon",
                    reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    alt = doubleAdapter.fromJson(reader)
                if (alt == null) throw unexpectedNull("alt", "alt",
                    reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits are cleared, so every field came from the JSON.
        if (mask0 == 0xfffffff8.toInt()) {
            return Coord(
                lat = lat!!,
                lon = lon!!,
                alt = alt!!
            )
        } else {
            // For {"lat":1,"lon":2} the mask is 0xfffffffc, and bit 2 stays set, so alt becomes
            // Double.MAX_VALUE and the 0.0 placeholder is ignored. If lat is missing instead, it
            // stays at Int.MAX_VALUE and isValid returns false.
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return (this.constructorRef ?:
                  @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                  Coord::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }).newInstance(lat, lon, alt, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Coord?) {
        // Writing null is refused; use nullSafe() for nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lat")
        intAdapter.toJson(writer, value.lat)
        writer.name("lon")
        intAdapter.toJson(writer, value.lon)
        writer.name("alt")
        doubleAdapter.toJson(writer, value.alt)
        writer.endObject()
    }

    /**
     * Cached after the first object built with a missing key; it is volatile so other threads see
     * the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Coord>? = null
}
