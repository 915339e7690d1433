/*
 * Converts SpotMileageResponseInfo to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson walks the object key by key, matches each name against a fixed options table,
 * fills local variables and builds the data class after the object closes, skipping unknown keys.
 * toJson writes the same nine keys in a fixed order. Two delegate adapters, one for nullable
 * strings and one for the primitive boolean, are created once in the constructor and used in both
 * directions.
 */
package com.sysazo.local.bike.data.spotmileage

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [SpotMileageResponseInfo].
 */
public class SpotMileageResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SpotMileageResponseInfo>() {
    /**
     * The position of each name here must match the index branches in fromJson; the JSON key
     * "UUID" feeds the uuid property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "UUID", "major", "minor",
            "code", "retry", "url", "displayType")

    private val nullableStringAdapter: JsonAdapter<String?>

    private val booleanAdapter: JsonAdapter<Boolean>

    init {
        // This single string adapter serves all eight string fields for both reading and writing.
        nullableStringAdapter = ViewModelLookup.adapter(moshi, String::class.java, "status", "adapter(...)")

        booleanAdapter = ViewModelLookup.adapter(moshi, Boolean::class.javaPrimitiveType, "retry", "adapter(...)")

    }

    override fun fromJson(reader: JsonReader): SpotMileageResponseInfo {
        var status: String? = null
        var message: String? = null
        var uuid: String? = null
        var major: String? = null
        var minor: String? = null
        var code: String? = null
        // retry starts false, so an object with no retry key yields false, matching the data class
        // default.
        var retry = false
        var url: String? = null
        var displayType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives a key's index in options, or -1 for an unlisted name; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)

                1 -> message = nullableStringAdapter.fromJson(reader)

                2 -> uuid = nullableStringAdapter.fromJson(reader)

                3 -> major = nullableStringAdapter.fromJson(reader)

                4 -> minor = nullableStringAdapter.fromJson(reader)

                5 -> code = nullableStringAdapter.fromJson(reader)

                // An explicit JSON null for retry fails the whole parse instead of falling back to
                // false, unlike the string fields, which accept null.
                6 -> retry = booleanAdapter.fromJson(reader) ?:
                        throw Util.missingProperty("retry", "retry", reader)

                7 -> url = nullableStringAdapter.fromJson(reader)

                8 -> displayType = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // the loop can continue.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing structure continues from
        // the right place.
        reader.endObject()
        return SpotMileageResponseInfo(
            status = status,
            message = message,
            uuid = uuid,
            major = major,
            minor = minor,
            code = code,
            retry = retry,
            url = url,
            displayType = displayType
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpotMileageResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("UUID")
        nullableStringAdapter.toJson(writer, value_.uuid)

        writer.name("major")
        nullableStringAdapter.toJson(writer, value_.major)

        writer.name("minor")
        nullableStringAdapter.toJson(writer, value_.minor)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("retry")
        booleanAdapter.toJson(writer, value_.retry)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value_.displayType)

        writer.endObject()
    }

    /**
     * 45 is exactly the length of the label text.
     */
    override fun toString(): String = TextBuilder.newStringWithCapacity(45,
            "GeneratedJsonAdapter(SpotMileageResponseInfo)")
}
