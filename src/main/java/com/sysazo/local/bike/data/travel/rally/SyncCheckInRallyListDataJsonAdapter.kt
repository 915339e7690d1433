/*
 * Converts SyncCheckInRallyListData to and from a JSON object with two required string fields,
 * rallyId and spotId. Reading walks the object once and holds each value in a local nullable. The
 * data object is built only after the object closes. Writing emits both fields in a fixed order
 * through the same string adapter.
 */
package com.sysazo.local.bike.data.travel.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncCheckInRallyListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncCheckInRallyListData>() {

    /**
     * selectName returns the index of the key in this list, so in fromJson 0 means rallyId and 1
     * means spotId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rallyId",
        "spotId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rallyId",
    )

    override fun fromJson(reader: JsonReader): SyncCheckInRallyListData {
        var rallyId: String? = null
        var spotId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of leaving the field unset. A repeated key
                // overwrites the earlier value.
                0 -> rallyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rallyId",
                    "rallyId",
                    reader,
                )
                1 -> spotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "spotId",
                    "spotId",
                    reader,
                )
                -1 -> {
                    // Unknown keys are skipped, first the name and then the value, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, after the whole object has been
        // consumed.
        return SyncCheckInRallyListData(
            rallyId = rallyId ?: throw Util.missingProperty(
                "rallyId",
                "rallyId",
                reader,
            ),
            spotId = spotId ?: throw Util.missingProperty(
                "spotId",
                "spotId",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncCheckInRallyListData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rallyId")
        stringAdapter.toJson(writer, value_.rallyId)
        writer.name("spotId")
        stringAdapter.toJson(writer, value_.spotId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SyncCheckInRallyListData").append(')')
    }
}
