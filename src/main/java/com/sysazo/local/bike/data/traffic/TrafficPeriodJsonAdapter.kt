/*
 * Reads and writes TrafficPeriod as a JSON object with start_time and end_time keys, both handled
 * by one nullable String adapter. fromJson records which keys appeared in a bit mask. With both
 * present it calls the primary constructor; otherwise a cached reflective defaults constructor
 * fills in the missing ones. toJson always emits both keys in the same order.
 */
package com.sysazo.local.bike.data.traffic

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficPeriod>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start_time",
        "end_time",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startTime",
    )

    @Volatile
    private var constructorRef: Constructor<TrafficPeriod>? = null

    override fun fromJson(reader: JsonReader): TrafficPeriod {
        // Bit 0 tracks start_time and bit 1 tracks end_time; a cleared bit means the key was read,
        // even if its value was null.
        var mask = -1

        reader.beginObject()
        var startTime: String? = null
        var endTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. With only start_time present the mask is
        // 0xfffffffe, so endTime takes its declared default of null.
        if (mask == 0xfffffffc.toInt()) {
            return TrafficPeriod(
                startTime = startTime,
                endTime = endTime,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the bit mask
            val localConstructor: Constructor<TrafficPeriod> = this.constructorRef
                ?: TrafficPeriod::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter that sets the defaults constructor
            // apart from the primary one.
            return localConstructor.newInstance(
                startTime,
                endTime,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws here; wrapping this adapter with nullSafe() writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficPeriod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value_.startTime)

        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value_.endTime)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrafficPeriod)"
}
