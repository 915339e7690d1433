/*
 * Reads and writes DATrialCheckResponse as a JSON object with optional "status" and "message"
 * strings. fromJson records in a bit mask which of the two keys were present. It then picks the
 * plain constructor or Kotlin's defaults constructor to build the object. toJson always writes
 * both keys, including null values.
 */
package com.sysazo.local.bike.data.datrial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class DATrialCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DATrialCheckResponse>() {
    /**
     * Key order here sets the indices returned by selectName: 0 is status and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<DATrialCheckResponse>? = null

    override fun fromJson(reader: JsonReader): DATrialCheckResponse {
        reader.beginObject()
        var status: String? = null
        // Each bit is cleared once the corresponding property has been read from the JSON
        var mask = -1
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null still clears the bit, but the value ends up null just as
                // the default would.
                0 -> { status = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { message = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both cleared, so both keys were seen and no defaults
        // are needed.
        if (mask == 0xFFFFFFFC.toInt()) {
            return DATrialCheckResponse(status, message)
        }
        val ctor = constructorRef ?: DATrialCheckResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // For example, JSON with only "status" leaves the mask at 0xFFFFFFFE; bit 1 is still set,
        // so message takes its default.
        return ctor.newInstance(status, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DATrialCheckResponse?) {
        if (value_ == null) {
            // Without nullSafe(), a null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DATrialCheckResponse").append(')')
    }
}
