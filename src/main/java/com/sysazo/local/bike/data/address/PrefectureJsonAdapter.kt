/*
 * Converts Prefecture objects to and from JSON objects for Moshi. Reading matches each key against
 * a fixed options table and decodes its value into a nullable local, using one shared string
 * adapter or the int adapter. Unknown keys are skipped. Once the object closes, any local still
 * null raises a missing-property error. Writing emits all seven fields and rejects a null
 * Prefecture.
 */
package com.sysazo.local.bike.data.address

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrefectureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Prefecture>() {
    /**
     * The position of each name here is the number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "syllable",
            "name", "kana", "roman", "code", "regionNum", "regionName"
        )
    /**
     * One String adapter serves all six string properties, and the Int adapter serves only
     * regionNum.
     */
    private val stringAdapter: JsonAdapter<String> =
        ViewModelLookup.adapter(moshi, String::class.java, "syllable", "adapter(...)")
    private val intAdapter: JsonAdapter<Int> =
        ViewModelLookup.adapter(moshi, Int::class.java, "regionNum", "adapter(...)")

    override fun toString(): String = TextBuilder.newStringWithCapacity(32, "GeneratedJsonAdapter(Prefecture)")

    override fun fromJson(reader: JsonReader): Prefecture {
        var syllable: String? = null
        var name: String? = null
        var kana: String? = null
        var roman: String? = null
        var code: String? = null
        var regionNum: Int? = null
        var regionName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the option index, or -1 for a key not in options; for example, the key
            // "regionNum" gives 5 and selects the intAdapter branch.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown key and its value are consumed, so JSON with extra fields
                    // still parses and the next pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here as unexpectedNull, not later as missing. A
                // repeated key overwrites its earlier value.
                0 -> syllable = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("syllable", "syllable", reader)
                1 -> name = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("name", "name", reader)
                2 -> kana = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("kana", "kana", reader)
                3 -> roman = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("roman", "roman", reader)
                4 -> code = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("code", "code", reader)
                5 -> regionNum = this.intAdapter.fromJson(reader)?:throw Util.unexpectedNull("regionNum", "regionNum", reader)
                6 -> regionName = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("regionName", "regionName", reader)
            }
        }
        reader.endObject()
        // Keys that never appeared leave their local null. The first such field in parameter order
        // is reported; an object lacking both kana and code reports kana.
        return Prefecture(
            syllable = syllable?:throw Util.missingProperty("syllable", "syllable", reader),
            name = name?:throw Util.missingProperty("name", "name", reader),
            kana = kana?:throw Util.missingProperty("kana", "kana", reader),
            roman = roman?:throw Util.missingProperty("roman", "roman", reader),
            code = code?:throw Util.missingProperty("code", "code", reader),
            regionNum = regionNum?:throw Util.missingProperty("regionNum", "regionNum", reader),
            regionName = regionName?:throw Util.missingProperty("regionName", "regionName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Prefecture?) {
        // Writing a null Prefecture throws rather than emitting JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, none omitted, in the same order as the options table.
        writer.beginObject()
        writer.name("syllable")
        this.stringAdapter.toJson(writer, value_.syllable)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("kana")
        this.stringAdapter.toJson(writer, value_.kana)
        writer.name("roman")
        this.stringAdapter.toJson(writer, value_.roman)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("regionNum")
        this.intAdapter.toJson(writer, value_.regionNum)
        writer.name("regionName")
        this.stringAdapter.toJson(writer, value_.regionName)
        writer.endObject()
    }

}
