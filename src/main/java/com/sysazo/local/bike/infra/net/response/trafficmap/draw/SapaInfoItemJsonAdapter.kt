/*
 * Converts between a JSON object and SapaInfoItem with Moshi, reading and writing the keys
 * "sapa_id" and "direction" as strings through one shared String adapter. fromJson walks the
 * object's keys and keeps the last value seen for each key. It builds the item only after both
 * keys have been read. toJson writes both keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SapaInfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<SapaInfoItem>() {

    /**
     * The order of the names here fixes the indexes that selectName returns, so it must match
     * ID_SAPA_ID (0) and ID_DIRECTION (1).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(NAME_CLASS_SAPA_ID, NAME_SPOT_NAME)

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sapaId")

    override fun fromJson(reader: JsonReader): SapaInfoItem {
        var sapaId: String? = null
        var direction: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either key fails at once with unexpectedNull. A key that never
            // appears fails after endObject with missingProperty. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                ID_SAPA_ID -> {
                    sapaId = stringAdapter.fromJson(reader)
                    if (sapaId == null) {
                        throw Util.unexpectedNull("sapaId", NAME_CLASS_SAPA_ID, reader)
                    }
                }

                ID_DIRECTION -> {
                    direction = stringAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull("direction", NAME_SPOT_NAME, reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value must be consumed, or the next read
                    // would land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SapaInfoItem(
            sapaId = sapaId ?: throw Util.missingProperty(
                "sapaId",
                NAME_CLASS_SAPA_ID,
                reader
            ),
            direction = direction ?: throw Util.missingProperty(
                "direction",
                NAME_SPOT_NAME,
                reader
            ),
        )
    }

    /**
     * A null value throws instead of being written as JSON null, so callers that need null support
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SapaInfoItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(NAME_CLASS_SAPA_ID)
        stringAdapter.toJson(writer, value_.sapaId)
        writer.name(NAME_SPOT_NAME)
        stringAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SapaInfoItem").append(')')
    }
}

private const val NAME_CLASS_SAPA_ID = "sapa_id"
private const val NAME_SPOT_NAME = "direction"

private const val ID_SAPA_ID = 0
private const val ID_DIRECTION = 1
