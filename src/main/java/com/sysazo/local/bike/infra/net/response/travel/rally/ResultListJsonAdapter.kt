/*
 * Reads and writes ResultList objects with Moshi, mapping rally_id and spot_id to two nullable
 * strings that share one string adapter. Reading takes the keys in any order, leaves absent keys
 * null, lets a later duplicate key replace an earlier one and skips unknown keys, so an empty
 * object {} yields ResultList(null, null). Writing emits rally_id and then spot_id.
 */
package com.sysazo.local.bike.infra.net.response.travel.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultList>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "rally_id", "spot_id"
    )

    /**
     * Serves both fields; neither value is required, so no null checks follow.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "rallyId"
    )

    override fun fromJson(reader: JsonReader): ResultList {
        reader.beginObject()
        var rallyId: String? = null
        var spotId: String? = null
        while (reader.hasNext()) {
            // 0 is rally_id and 1 is spot_id, following the order given to options.
            when (reader.selectName(options)) {
                0 -> rallyId = nullableStringAdapter.fromJson(reader)
                1 -> spotId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultList(
            rallyId,
            spotId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rally_id")
        nullableStringAdapter.toJson(writer, value_.rallyId)
        writer.name("spot_id")
        nullableStringAdapter.toJson(writer, value_.spotId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 is the length of GeneratedJsonAdapter(ResultList): 20 + 1 + 10 + 1.
        return StringBuilder(32)
            .append("GeneratedJsonAdapter").append('(').append("ResultList").append(')')
            .toString()
    }
}
