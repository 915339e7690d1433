/*
 * Converts a SapaGasStation to and from a JSON object whose only recognized key is "category", and
 * hands the value itself to the SpotCategory adapter obtained from Moshi. Reading accepts the key
 * in any position and skips unknown keys. It requires category to be present and non-null. Writing
 * emits exactly that one key.
 */
package com.sysazo.local.bike.data.sapa

import com.sysazo.local.bike.data.spot.SpotCategory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SapaGasStationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SapaGasStation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category")
    private val spotCategoryAdapter: JsonAdapter<SpotCategory> = moshi.adapter(
        SpotCategory::class.java,
        emptySet(),
        "category"
    )

    override fun fromJson(reader: JsonReader): SapaGasStation {
        reader.beginObject()
        var category: SpotCategory? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "category" and -1 for any other key without consuming it,
            // so the name must be skipped before its value; a repeated category key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> category = spotCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
            }
        }
        reader.endObject()
        return SapaGasStation(
            category = category ?: throw Util.missingProperty("category", "category", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SapaGasStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        spotCategoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SapaGasStation")
        append(')')
    }
}
