/*
 * Converts RestoreItemCheck to and from a JSON object with one required string field, url.
 * fromJson skips unknown keys and fails on an explicit null url or on a missing url. toJson always
 * writes the url key and refuses a null value.
 */
package com.sysazo.local.bike.data.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestoreItemCheckJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestoreItemCheck>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): RestoreItemCheck {
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit JSON null for url fails at once, and the error names the field
                    // and the reader path.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    // Keys other than url are thrown away together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Reached only when no url key appeared; if url appears twice, the later value replaces
        // the earlier one.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }

        return RestoreItemCheck(url)
    }

    override fun toJson(writer: JsonWriter, value_: RestoreItemCheck?) {
        if (value_ == null) {
            // Null input is refused; wrapping the adapter with nullSafe() allows it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestoreItemCheck)"
    }
}
