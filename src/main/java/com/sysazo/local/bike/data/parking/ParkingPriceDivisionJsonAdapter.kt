/*
 * Moshi adapter that reads and writes ParkingPriceDivision as a JSON object with the keys
 * from_time, to_time, unit_time and unit_price. fromJson matches each key against a prebuilt
 * options table and reads its value through one shared nullable-string adapter. Each key it reads
 * clears a bit in a presence mask, and unknown keys are skipped. If every key was seen, the
 * primary constructor is called directly; otherwise the Kotlin synthetic defaults constructor is
 * looked up once by reflection, cached and given the mask. toJson writes all four keys in a fixed
 * order.
 */
package com.sysazo.local.bike.data.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkingPriceDivisionJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingPriceDivision>() {

    /**
     * selectName returns indices into this table, so its order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("from_time", "to_time", "unit_time", "unit_price")

    /**
     * This one adapter reads and writes all four string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fromTime")

    /**
     * Filled on first use by fromJson. Two threads may both do the lookup, and each stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ParkingPriceDivision>? = null

    /**
     * The capacity 42 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(ParkingPriceDivision)") }

    override fun fromJson(reader: JsonReader): ParkingPriceDivision {
        reader.beginObject()

        var fromTime: String? = null

        var toTime: String? = null

        var unitTime: String? = null

        var unitPrice: String? = null

        // All 32 bits start set. Bit i is cleared when the key at options index i is read, even if
        // its value is JSON null.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName means the name is not in options, so the name and its
                    // whole value, including any nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    fromTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    toTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    unitTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    unitPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFF0 means exactly the low four bits were cleared, so every key appeared. Example:
        // an object with only from_time leaves 0xFFFFFFFE and falls through to the defaults
        // constructor.
        if (mask == 0xFFFFFFF0.toInt()) {
            return ParkingPriceDivision(
                fromTime,
                toTime,
                unitTime,
                unitPrice,
            )
        }

        // Some properties were absent: use the synthetic defaults constructor with the presence mask.
        var constructorRef = this.constructorRef

        if (constructorRef == null) {
            constructorRef = ParkingPriceDivision::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            this.constructorRef = constructorRef
        }

        // A set bit tells the synthetic constructor to use that parameter's default. With mask
        // 0xFFFFFFFE, toTime, unitTime and unitPrice take their defaults and fromTime keeps the
        // parsed value. The trailing null fills the marker parameter.
        return constructorRef.newInstance(
            fromTime,
            toTime,
            unitTime,
            unitPrice,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParkingPriceDivision?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Every key is written even when its value is null, and the string adapter emits that null
        // as a JSON null through the writer.
        writer.name("from_time")
        nullableStringAdapter.toJson(writer, value_.fromTime)

        writer.name("to_time")
        nullableStringAdapter.toJson(writer, value_.toTime)

        writer.name("unit_time")
        nullableStringAdapter.toJson(writer, value_.unitTime)

        writer.name("unit_price")
        nullableStringAdapter.toJson(writer, value_.unitPrice)

        writer.endObject()
    }
}
