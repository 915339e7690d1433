/*
 * Reads and writes one TrafficTextArea JSON object key by key through Moshi. fromJson matches each
 * key against a fixed option list and skips unknown keys. It collects the five values in locals
 * and builds the area only after the object closes. Children go through a list adapter that Moshi
 * builds for TrafficTextArea elements, so nested areas are read and written the same way. toJson
 * always writes all five keys in one order, writing ruby as JSON null when it is absent.
 */
package com.sysazo.local.bike.data.traffictext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for [TrafficTextArea] (@JsonClass(generateAdapter = true)); the keys
 * are the property names. code, level and name are required; ruby may be absent or null, and
 * absent children read as an empty list.
 */
class TrafficTextAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrafficTextArea>() {

    /**
     * selectName returns a position in this list, so the when branches 0 to 4 depend on this exact
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "level", "name", "ruby", "children")

    /**
     * One String adapter serves code, level and name; the last argument only names the field in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ruby")

    private val listOfTrafficTextAreaAdapter: JsonAdapter<List<TrafficTextArea>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrafficTextArea::class.java), emptySet(), "children")

    override fun toString(): String = "GeneratedJsonAdapter(TrafficTextArea)"

    override fun fromJson(reader: JsonReader): TrafficTextArea {
        var code: String? = null
        var level: String? = null
        var name: String? = null
        var ruby: String? = null
        var children: List<TrafficTextArea>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails at once, naming the key and the
                // reader's path.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> ruby = nullableStringAdapter.fromJson(reader)
                // A children key holding null is an error, while a missing children key becomes an
                // empty list below.
                4 -> children = listOfTrafficTextAreaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("children", "children", reader)
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here in the order code, level, name; e.g. an
        // object with only name throws for code.
        return TrafficTextArea(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            ruby = ruby,
            children = children ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficTextArea?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.name("children")
        listOfTrafficTextAreaAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
