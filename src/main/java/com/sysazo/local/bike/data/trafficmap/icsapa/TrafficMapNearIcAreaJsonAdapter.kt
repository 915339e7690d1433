/*
 * Reads and writes TrafficMapNearIcArea as a JSON object with code and name keys. fromJson walks
 * the object once. It matches each key against the options table and parses values with one shared
 * String adapter. It then builds the area only after endObject, throwing if either key was absent
 * or null. toJson writes both keys in a fixed order.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapNearIcAreaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapNearIcArea>() {
    /**
     * Key order fixes the indexes selectName returns: code is 0 and name is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): TrafficMapNearIcArea {
        var code: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key fails only after the
                // loop.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TrafficMapNearIcArea(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapNearIcArea?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("TrafficMapNearIcArea").append(')') }
}
