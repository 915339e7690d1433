/*
 * Reads and writes IcTransitTimes as a JSON object with a single required key, timeRangeItems,
 * whose array is handed to a list adapter that Moshi resolves for TimeRangeIcTransitTime. Other
 * keys are skipped. A null array fails immediately with unexpectedNull, and a missing key fails
 * with missingProperty once the object has been read.
 */
package com.sysazo.local.bike.data.trafficmap.transttime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IcTransitTimesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IcTransitTimes>() {
    private val options =
        JsonReader.Options.of(
            "timeRangeItems",
        )

    /**
     * Built once per adapter from the parameterized type List<TimeRangeIcTransitTime>, so every
     * call reuses the same list adapter.
     */
    private val listOfTimeRangeIcTransitTimeAdapter =
        moshi.adapter<List<TimeRangeIcTransitTime>>(
            Types.newParameterizedType(
                List::class.java,
                TimeRangeIcTransitTime::class.java,
            ),
            emptySet(),
            "timeRangeItems",
        )

    override fun fromJson(reader: JsonReader): IcTransitTimes {
        reader.beginObject()

        var timeRangeItems: List<TimeRangeIcTransitTime>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array passes this check, since only null is rejected.
                0 ->
                    timeRangeItems =
                        listOfTimeRangeIcTransitTimeAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("timeRangeItems", "timeRangeItems", reader)
            }
        }
        reader.endObject()
        return IcTransitTimes(
            timeRangeItems =
                timeRangeItems ?: throw Util.missingProperty("timeRangeItems", "timeRangeItems", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IcTransitTimes?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("timeRangeItems")
        listOfTimeRangeIcTransitTimeAdapter.toJson(writer, value_.timeRangeItems)

        writer.endObject()
    }

    /**
     * 36 is the exact length of GeneratedJsonAdapter(IcTransitTimes).
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("IcTransitTimes").append(')') }
}
