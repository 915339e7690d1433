/*
 * Reads and writes CompleteList objects with Moshi, mapping rally_id to a nullable string and
 * complete to a required boolean. Reading accepts either key order and skips unknown keys. It
 * fails if complete is absent or JSON null, while rally_id may be missing or null. Writing emits
 * rally_id and then complete.
 */
package com.sysazo.local.bike.infra.net.response.travel.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompleteListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompleteList>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "rally_id", "complete"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "rallyId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isComplete"
    )

    override fun fromJson(reader: JsonReader): CompleteList {
        reader.beginObject()
        var rallyId: String? = null
        // Nullable only to detect a missing key: it stays null until complete is read, so null
        // after the loop means the key never appeared.
        var isComplete: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rallyId = nullableStringAdapter.fromJson(reader)
                // A JSON null, as in {"complete": null}, throws at once instead of defaulting to
                // false.
                1 -> isComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isComplete",
                    "complete",
                    reader
                )

                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"rally_id":"a"} the loop ends with isComplete still null, so missingProperty is
        // thrown instead of building an object.
        return CompleteList(
            rallyId,
            isComplete ?: throw Util.missingProperty("isComplete", "complete", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompleteList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rally_id")
        nullableStringAdapter.toJson(writer, value_.rallyId)

        writer.name("complete")
        booleanAdapter.toJson(writer, value_.isComplete)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the length of GeneratedJsonAdapter(CompleteList): 20 + 1 + 12 + 1.
        return StringBuilder(34)
            .append("GeneratedJsonAdapter").append('(').append("CompleteList").append(')')
            .toString()
    }
}
