/*
 * Reads and writes ParkingStatus as a JSON object, and hands each of its three string fields to
 * one shared nullable String adapter taken from Moshi. fromJson walks the object key by key and
 * builds the record only after the object ends. toJson writes the keys in a fixed order.
 */
package com.sysazo.local.bike.data.sapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParkingStatus>() {

    /**
     * selectName returns 0, 1 or 2 in this order, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "text", "update_time")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "code")

    /**
     * The capacity of 35 is exactly the length of the returned string.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(ParkingStatus)").toString()

    override fun fromJson(reader: JsonReader): ParkingStatus {
        reader.beginObject()

        // A key that is missing from the JSON leaves its field null in the result.
        var code: String? = null
        var text: String? = null
        var updateTime: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> updateTime = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return ParkingStatus(
            code,
            text,
            updateTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParkingStatus?) {
        if (value_ == null) {
            // Null is rejected here; null values get through only when the adapter is wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
