/*
 * Converts ShoeiUpdateDataVersionResponse to and from JSON with Moshi. fromJson reads the four
 * known keys in any order through one shared nullable string adapter and skips unknown keys. Any
 * missing key stays null, so every field may be null. toJson writes all four keys in a fixed
 * order, null values included, and rejects a null response.
 */
package com.sysazo.local.bike.infra.net.response.shoei

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShoeiUpdateDataVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoeiUpdateDataVersionResponse>() {
    /**
     * The option index order must match the when branches in fromJson: 0 url, 1 miconAFileName, 2
     * miconBFileName, 3 fRomFileName.
     */
    private val options = JsonReader.Options.of("url", "miconAFileName", "miconBFileName", "fRomFileName")

    /**
     * All four fields are nullable strings, so this single adapter reads and writes each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "url"
    )

    override fun fromJson(reader: JsonReader): ShoeiUpdateDataVersionResponse {
        reader.beginObject()
        var url: String? = null
        var miconAFileName: String? = null
        var miconBFileName: String? = null
        var fRomFileName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> miconAFileName = nullableStringAdapter.fromJson(reader)
                2 -> miconBFileName = nullableStringAdapter.fromJson(reader)
                3 -> fRomFileName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ShoeiUpdateDataVersionResponse(
            url = url,
            miconAFileName = miconAFileName,
            miconBFileName = miconBFileName,
            fRomFileName = fRomFileName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShoeiUpdateDataVersionResponse?
    ) {
        // A null value must be handled by a nullSafe wrapper rather than here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("miconAFileName")
        nullableStringAdapter.toJson(writer, value_.miconAFileName)
        writer.name("miconBFileName")
        nullableStringAdapter.toJson(writer, value_.miconBFileName)
        writer.name("fRomFileName")
        nullableStringAdapter.toJson(writer, value_.fRomFileName)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("ShoeiUpdateDataVersionResponse").append(')')
        }
    }
}
