/*
 * Converts StrongWindBridge to and from a JSON object whose only required member is label, using
 * one string adapter for both directions. Unknown names are skipped, and a missing or null label
 * ends the read with an exception.
 */
package com.sysazo.local.bike.data.startupinfo

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StrongWindBridgeJsonAdapter(moshi: Moshi) : JsonAdapter<StrongWindBridge>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "label"
    )

    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.getViewModel(
        moshi,
        String::class.java,
        "label",
        "adapter(...)"
    )

    override fun fromJson(reader: JsonReader): StrongWindBridge {
        // Stays null until label is read. The class has no default values, so no mask or reflected
        // constructor is needed.
        var label: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for label throws unexpectedNull at once, before the object
                // is closed.
                0 -> label = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The label is still null here only when the key never appeared, which throws
        // missingProperty.
        return StrongWindBridge(
            label = label
                ?: throw Util.missingProperty(
                    "label",
                    "label",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StrongWindBridge?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the character length of the label that follows.
        return TextBuilder.newStringWithCapacity(
            38,
            "GeneratedJsonAdapter(StrongWindBridge)"
        )
    }
}
