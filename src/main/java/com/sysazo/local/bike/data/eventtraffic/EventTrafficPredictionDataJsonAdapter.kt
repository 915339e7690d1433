/*
 * Converts EventTrafficPredictionData to and from JSON objects with the keys datetime,
 * past_jam_ratio and prediction_jam_ratio. fromJson walks the object once, matching each key
 * against a prepared options table and handing its value to a shared nullable String or Double
 * adapter. toJson writes all three keys in a fixed order. Both directions use the same two
 * delegate adapters, which are obtained from Moshi at construction.
 */
package com.sysazo.local.bike.data.eventtraffic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventTrafficPredictionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventTrafficPredictionData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "datetime", "past_jam_ratio", "prediction_jam_ratio",
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "datetime",
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "pastJamRatio",
        )

    override fun fromJson(reader: JsonReader): EventTrafficPredictionData {
        var datetime: String? = null
        var pastJamRatio: Double? = null
        var predictionJamRatio: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, so 0, 1 and 2 follow the order
            // of the names listed there; reordering that list changes which field each branch
            // fills.
            when (reader.selectName(options)) {
                0 -> {
                    datetime = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    pastJamRatio = nullableDoubleAdapter.fromJson(reader)
                }
                2 -> {
                    predictionJamRatio = nullableDoubleAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any missing key leaves its field null, so an empty object {} yields all three fields as
        // null.
        return EventTrafficPredictionData(
            datetime = datetime,
            pastJamRatio = pastJamRatio,
            predictionJamRatio = predictionJamRatio,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventTrafficPredictionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("datetime")
        nullableStringAdapter.toJson(writer, value_.datetime)
        writer.name("past_jam_ratio")
        nullableDoubleAdapter.toJson(writer, value_.pastJamRatio)
        writer.name("prediction_jam_ratio")
        nullableDoubleAdapter.toJson(writer, value_.predictionJamRatio)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EventTrafficPredictionData").append(')')
    }
}
