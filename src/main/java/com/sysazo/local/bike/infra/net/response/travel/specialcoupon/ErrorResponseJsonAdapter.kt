/*
 * Converts JSON to and from ErrorResponse using one nullable-String adapter for all three keys.
 * The constructor has no default arguments, so fromJson needs no mask or reflection. Each field
 * starts as null, is overwritten when its key is read, and the instance is built directly. toJson
 * writes code, message and title in that order.
 */
package com.sysazo.local.bike.infra.net.response.travel.specialcoupon

import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    // Options を設定する
    private val options = JsonReader.Options.of("code", "message", "title")

    /**
     * Obtained once from moshi and reused for code, message and title alike.
     */
    private val nullableStringAdapter = ViewModelLookup.getViewModel<String?>(moshi, String::class.java, "code", "adapter(...)")

    /**
     * 35 is the exact length: 21 characters of prefix, 13 of the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ErrorResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var code: String? = null
        var message: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                // Keys may arrive in any order; a repeated key keeps its last value and an absent
                // one leaves its field null.
                2 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // 未知の名前はスキップ
                    reader.skipName()
                    // The unmatched name is consumed first, then its whole value, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorResponse(code = code, message = message, title = title)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
