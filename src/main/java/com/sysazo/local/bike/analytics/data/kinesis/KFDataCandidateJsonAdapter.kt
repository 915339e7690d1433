/*
 * Reads and writes a KFDataCandidate as a JSON object with optional "id" and "name" string fields,
 * using Moshi's streaming reader and writer. fromJson matches each key against a prebuilt Options
 * table, skips unknown keys, and leaves absent or null fields as null. toJson writes both keys
 * every time and emits null where a field is null.
 */
package com.sysazo.local.bike.analytics.data.kinesis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 候補
 */
class KFDataCandidateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KFDataCandidate>() {

    /**
     * The index order here must match the when branches below: 0 is id and 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")


    override fun fromJson(reader: JsonReader): KFDataCandidate {
        reader.beginObject()

        var id: String? = null

        var name: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for names not in options. A repeated key overwrites the value
            // read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)

                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return KFDataCandidate(
            id = id,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: KFDataCandidate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(KFDataCandidate)") }
}
