/*
 * Reads and writes a KFDataPoi as a JSON object with a required "selected" candidate and a
 * required "candidates" list, passing each candidate to the Moshi adapter for KFDataCandidate.
 * fromJson skips unknown keys. It throws if either key holds JSON null, and after the object ends
 * it throws if either key never appeared. toJson writes selected first, then candidates.
 */
package com.sysazo.local.bike.analytics.data.kinesis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * POI
 */
class KFDataPoiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KFDataPoi>() {

    private val options: JsonReader.Options = JsonReader.Options.of("selected", "candidates")

    private val kFDataCandidateAdapter: JsonAdapter<KFDataCandidate> =
        moshi.adapter(KFDataCandidate::class.java, emptySet(), "selected")

    /**
     * Types.newParameterizedType builds the List<KFDataCandidate> type, so Moshi resolves a list
     * adapter rather than a raw List one.
     */
    private val listOfKFDataCandidateAdapter: JsonAdapter<List<KFDataCandidate>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, KFDataCandidate::class.java),
            emptySet(),
            "candidates"
        )


    override fun fromJson(reader: JsonReader): KFDataPoi {
        reader.beginObject()

        // These are nullable locals so that a key that never appeared can be told apart from one
        // that was read, when the result is built.
        var selected: KFDataCandidate? = null

        var candidates: List<KFDataCandidate>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null is rejected here with the reader's path, while a missing key is
                // only caught after endObject.
                0 -> selected = kFDataCandidateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selected", "selected", reader)

                1 -> candidates = listOfKFDataCandidateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("candidates", "candidates", reader)
            }
        }

        reader.endObject()

        return KFDataPoi(
            selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
            candidates = candidates ?: throw Util.missingProperty("candidates", "candidates", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: KFDataPoi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("selected")
        kFDataCandidateAdapter.toJson(writer, value_.selected)

        writer.name("candidates")
        listOfKFDataCandidateAdapter.toJson(writer, value_.candidates)

        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(KFDataPoi)") }
}
