/*
 * Reads and writes RoadGroup as a JSON object holding one required string, "name". fromJson scans
 * every key, keeps only "name", and builds the RoadGroup once the object closes. Unknown keys are
 * skipped, and a null or absent name raises an error instead of producing an object.
 */
package com.sysazo.local.bike.data

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoadGroupJsonAdapter(moshi: Moshi) : JsonAdapter<RoadGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    /**
     * This one adapter serves both directions: fromJson reads the name through it and toJson
     * writes the name through it.
     */
    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.getViewModel(moshi, String::class.java, "name", "adapter(...)")

    override fun fromJson(reader: JsonReader): RoadGroup {
        reader.beginObject()
        var name: String?

        name = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for "name"), or -1 for any other key;
            // that key and its value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for name is rejected at once, naming the field and the
                    // reader path.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so it catches an object that never contained the "name"
        // key.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return RoadGroup(
            name = name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoadGroup?,
    ) {
        // Null values are refused; callers must wrap the adapter in nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(31, "GeneratedJsonAdapter(RoadGroup)")
}
