/*
 * Moshi adapter that reads and writes TrafficMapCondition as a JSON object with the string fields
 * code and name. fromJson matches each key against the prebuilt options and keeps each value in a
 * nullable local until the object closes, then builds the condition. toJson writes the two fields
 * in a fixed order.
 */
package com.sysazo.local.bike.data.trafficmap.states

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapConditionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapCondition>() {

    /**
     * Indexes 0 and 1 here select the branches in fromJson, so the names must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): TrafficMapCondition {
        reader.beginObject()
        var codeVal: String? = null
        var nameVal: String? = null

        while (reader.hasNext()) {
            // Returns -1 for any key outside options, and that key and its value are skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once; an absent key is only caught after the
                // loop.
                0 -> codeVal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> nameVal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"name":"x"} ends the loop with codeVal still null and throws here.
        val resultCode = codeVal ?: throw Util.missingProperty("code", "code", reader)
        val resultName = nameVal ?: throw Util.missingProperty("name", "name", reader)

        return TrafficMapCondition(resultCode, resultName)
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapCondition?) {
        if (value_ == null) {
            // Nulls are rejected unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(TrafficMapCondition)").toString()
}
