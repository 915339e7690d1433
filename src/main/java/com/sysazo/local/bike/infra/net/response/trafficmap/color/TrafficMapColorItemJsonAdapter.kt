/*
 * Converts TrafficMapColorItem to and from a JSON object with two required string keys,
 * "state_code" and "rgb". fromJson reads the keys in any order, skips others and checks both after
 * the object ends. toJson writes them in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.color

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapColorItemJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapColorItem>() {
    /**
     * selectName returns 0 for "state_code", 1 for "rgb" and -1 otherwise, so the order here must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state_code", "rgb")

    /**
     * One string adapter serves both fields; the errors still name each field separately.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stateCode")

    /**
     * 41 equals the output length: 21 for the prefix, 19 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TrafficMapColorItem").append(')')
    }

    override fun fromJson(reader: JsonReader): TrafficMapColorItem {
        var stateCode: String? = null
        var rgb: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // The Kotlin name stateCode and the JSON name state_code are both passed, so
                    // the error shows both.
                    stateCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stateCode",
                        "state_code",
                        reader
                    )
                }
                1 -> {
                    // A null rgb throws here; an empty string is accepted.
                    rgb = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rgb",
                        "rgb",
                        reader
                    )
                }
                -1 -> {
                    // Extra keys are skipped, so objects with additional fields still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // stateCode is checked first, so when both keys are missing only stateCode is reported.
        return TrafficMapColorItem(
            stateCode = stateCode ?: throw Util.missingProperty(
                "stateCode",
                "state_code",
                reader
            ),
            rgb = rgb ?: throw Util.missingProperty(
                "rgb",
                "rgb",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapColorItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are always written as state_code and then rgb, whatever order they were read
        // in.
        writer.name("state_code")
        this.stringAdapter.toJson(writer, value_.stateCode)
        writer.name("rgb")
        this.stringAdapter.toJson(writer, value_.rgb)
        writer.endObject()
    }
}
