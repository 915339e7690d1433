/*
 * Reads and writes BikeMakerValue as a JSON object with "id" and "name" keys, using one nullable
 * String adapter for both fields. fromJson matches each key against the prebuilt options, skips
 * unknown keys and builds the object only after the loop ends. toJson writes both keys in a fixed
 * order.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BikeMakerValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BikeMakerValue>() {
    /**
     * Order matters: selectName returns 0 for "id" and 1 for "name", which match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "makerId")

    override fun fromJson(reader: JsonReader): BikeMakerValue {
        var makerId: String? = null
        var makerName: String? = null
        var index: Int
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a missing key leaves the field
            // null.
            index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> makerId = nullableStringAdapter.fromJson(reader)
                1 -> makerName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BikeMakerValue(
            makerId = makerId,
            makerName = makerName
        )
    }

    override fun toJson(writer: JsonWriter, value: BikeMakerValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.makerId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.makerName)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of "GeneratedJsonAdapter(BikeMakerValue)": 21 + 14 +
     * 1.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("BikeMakerValue").append(')')
        }
}
