/*
 * Converts EventTraffic to and from a JSON object keyed prov_id, spot_id, event_name and
 * prediction_data. fromJson fills four locals through two shared delegate adapters and then calls
 * the constructor directly. toJson writes the same four keys back in that order.
 */
package com.sysazo.local.bike.data.eventtraffic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EventTrafficJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventTraffic>() {
    /**
     * Each name's index must match its when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prov_id",
        "spot_id",
        "event_name",
        "prediction_data",
    )

    /**
     * Shared by all three string properties; "provId" only names a property for Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "provId",
    )

    /**
     * The parameterized type keeps the element type, so each list entry is read with an
     * EventTrafficPredictionData adapter.
     */
    private val nullableListOfEventTrafficPredictionDataAdapter: JsonAdapter<List<EventTrafficPredictionData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EventTrafficPredictionData::class.java),
        emptySet(),
        "predictionData",
    )

    /**
     * No presence mask is kept: a missing key leaves its local null, so an absent key and an
     * explicit JSON null produce the same object. Unknown keys are skipped along with their
     * values, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): EventTraffic {
        var provId: String? = null
        var spotId: String? = null
        var eventName: String? = null
        var predictionData: List<EventTrafficPredictionData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> provId = nullableStringAdapter.fromJson(reader)
                1 -> spotId = nullableStringAdapter.fromJson(reader)
                2 -> eventName = nullableStringAdapter.fromJson(reader)
                3 -> {
                    predictionData = nullableListOfEventTrafficPredictionDataAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventTraffic(
            provId = provId,
            spotId = spotId,
            eventName = eventName,
            predictionData = predictionData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventTraffic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written every time; null properties are written or dropped according
        // to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("prov_id")
        nullableStringAdapter.toJson(writer, value_.provId)

        writer.name("spot_id")
        nullableStringAdapter.toJson(writer, value_.spotId)

        writer.name("event_name")
        nullableStringAdapter.toJson(writer, value_.eventName)

        writer.name("prediction_data")
        nullableListOfEventTrafficPredictionDataAdapter.toJson(writer, value_.predictionData)

        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(EventTraffic)") }
}
