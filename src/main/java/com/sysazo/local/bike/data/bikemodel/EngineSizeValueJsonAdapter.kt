/*
 * Converts between JSON objects and EngineSizeValue for Moshi using the id and name keys. Because
 * EngineSizeValue declares no defaults, fromJson needs no mask or reflected constructor and always
 * calls the constructor directly.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EngineSizeValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<EngineSizeValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "engineSize")

    override fun fromJson(reader: JsonReader): EngineSizeValue {
        var engineSize: String? = null
        var engineSizeName: String? = null

        reader.beginObject()
        // Unknown keys are skipped, an absent or null id or name leaves its field null, and a
        // repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    engineSize = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    engineSizeName = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return EngineSizeValue(
            engineSize = engineSize,
            engineSizeName = engineSizeName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EngineSizeValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes id and then name; how null values show up depends on the writer's serializeNulls
        // setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.engineSize)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.engineSizeName)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EngineSizeValue").append(')')
    }
}
