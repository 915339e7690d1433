/*
 * Reads and writes DriveLogUserInfoRegisterResult as a JSON object with one required string key,
 * result. fromJson skips unknown keys and fails in two distinct ways. A result that is JSON null
 * throws at once through unexpectedNull. An object with no result key throws missingProperty only
 * after the whole object is read.
 */
package com.sysazo.local.bike.data.drivelog

import app.text.ViewModelLookup
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriveLogUserInfoRegisterResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DriveLogUserInfoRegisterResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.adapter(
        moshi, String::class.java, "registerResult", "adapter(...)",
    )

    override fun fromJson(reader: JsonReader): DriveLogUserInfoRegisterResult {
        var registerResult: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // A repeated result key keeps the last value read.
                    registerResult = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("registerResult", "result", reader)
                }
            }
        }
        reader.endObject()

        return DriveLogUserInfoRegisterResult(
            registerResult = registerResult
                ?: throw Util.missingProperty("registerResult", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriveLogUserInfoRegisterResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Output always has exactly one key, result.
        writer.name("result"); stringAdapter.toJson(writer, value_.registerResult)
        writer.endObject()
    }

    /**
     * 52 is the character length of the returned text.
     */
    override fun toString(): String = TextBuilder.newStringWithCapacity(52, "GeneratedJsonAdapter(DriveLogUserInfoRegisterResult)")
}
