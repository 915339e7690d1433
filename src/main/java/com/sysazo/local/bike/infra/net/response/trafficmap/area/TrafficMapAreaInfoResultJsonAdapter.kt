/*
 * Converts TrafficMapAreaInfoResult to and from a JSON object with one "result" key, handing the
 * nested value to Moshi's TrafficMapAreaInfo adapter.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.area

import com.sysazo.local.bike.data.trafficmap.area.TrafficMapAreaInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapAreaInfoResultJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapAreaInfoResult>() {
    /**
     * selectName returns 0 for "result" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val trafficMapAreaInfoAdapter: JsonAdapter<TrafficMapAreaInfo> =
        moshi.adapter(TrafficMapAreaInfo::class.java, emptySet(), "result")

    /**
     * The capacity of 46 is the exact output length: 21 for the prefix, 24 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TrafficMapAreaInfoResult").append(')')
    }

    override fun fromJson(reader: JsonReader): TrafficMapAreaInfoResult {
        var result: TrafficMapAreaInfo? = null
        reader.beginObject()
        // If "result" appears more than once, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws here rather than leaving result unset.
                    result = this.trafficMapAreaInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result",
                        "result",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are consumed so the reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object has been read.
        return TrafficMapAreaInfoResult(
            result = result ?: throw Util.missingProperty(
                "result",
                "result",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapAreaInfoResult?) {
        // Callers with nullable values need nullSafe(), which handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        this.trafficMapAreaInfoAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
