/*
 * Converts ParkingStatus to and from JSON objects keyed code, text and update_time, using one
 * nullable String adapter for all three values. fromJson walks the object's entries, matches each
 * name against a prebuilt options table, and builds the record after the object closes. toJson
 * always writes all three keys in a fixed order, null values included.
 */
package com.sysazo.local.bike.data.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "text", "update_time")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ParkingStatus {
        var code: String? = null
        var text: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matching name in options, so 0, 1 and 2
            // follow the order given to Options.of; -1 means an unknown key, whose name and value
            // are both skipped so extra fields do not fail parsing.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> updateTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParkingStatus(code = code, text = text, updateTime = updateTime)
    }

    override fun toJson(writer: JsonWriter, value: ParkingStatus?) {
        // A null top-level value is rejected here, so callers that need to write null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ParkingStatus")
        append(')')
    }
}
