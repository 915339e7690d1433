/*
 * Reads and writes ContentsError as a JSON object whose "title" and "message" must both be present
 * and non-null. Because neither field has a default, no bitmask or reflective constructor is used.
 * Missing or null values are turned into errors that name the field.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.text.ViewModelLookup

@Suppress("unused")
public class ContentsErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentsError>() {
    /**
     * The index of each name matches its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message")

    /**
     * This single non-null string adapter handles both title and message.
     */
    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.lookup(moshi, String::class.java,
            "title", "adapter(...)")

    public override fun fromJson(reader: JsonReader): ContentsError = reader.run {
        var title: String? = null
        var message: String? = null

        // Begin the object and read its names one by one.
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, before the object is finished.
                    title = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("title", "title", this)
                }
                1 -> {
                    message = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("message", "message", this)
                }
            }
        }
        endObject()
        // A name absent from the object leaves its local null and fails here with a
        // missing-property error.
        return@run ContentsError(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * A null argument is rejected; otherwise both fields are written in order, title first.
     */
    public override fun toJson(writer: JsonWriter, value_: ContentsError?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("title")
            stringAdapter.toJson(this, value_.title)
            name("message")
            stringAdapter.toJson(this, value_.message)
            endObject()
        }
    }

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(ContentsError)": 21 + 13 + 1.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ContentsError").append(')')
    }
}
