/*
 * Reads and writes StatusResponse as a JSON object whose only key, "success", must be a non-null
 * string. fromJson skips unknown keys and throws at once on an explicit null. It also throws after
 * the object closes if the key never appeared. Because there are no defaults, no mask or cached
 * constructor is needed.
 */
package com.sysazo.local.bike.data

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON <-> StatusResponse のアダプタ
 */
class StatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
    )

    private val stringAdapter: JsonAdapter<String> =
        ViewModelLookup.getViewModel(moshi, String::class.java, "success", "adapter(...)")

    override fun fromJson(reader: JsonReader): StatusResponse {
        var success: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value.
                    success = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                }
            }
        }
        reader.endObject()
        // Null here can only mean the key was absent, because an explicit null already threw
        // inside the loop.
        if (success != null) {
            return StatusResponse(
                success,
            )
        } else {
            throw Util.missingProperty("success", "success", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("success")
        this.stringAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the length of the returned name.
        return TextBuilder.newStringWithCapacity(36, "GeneratedJsonAdapter(StatusResponse)")
    }
}
