/*
 * Reads and writes EmergencyCallResponse JSON with the keys "result" and "error_info", both
 * optional. Parsing records in a bit mask which keys appeared. When both appeared it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor, which is found by
 * reflection once and then cached, so absent keys take their declared defaults.
 */
package com.sysazo.local.bike.data.emergencycall

import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmergencyCallResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyCallResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "error_info")

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "result",
        "adapter(...)"
    )

    private val nullableErrorInfoAdapter: JsonAdapter<ErrorInfo?> = ViewModelLookup.adapter(
        moshi,
        ErrorInfo::class.java,
        "errorInfo",
        "adapter(...)"
    )

    @Volatile
    private var constructorRef: Constructor<EmergencyCallResponse>? = null

    override fun fromJson(reader: JsonReader): EmergencyCallResponse {
        reader.beginObject()
        var result: String? = null
        var errorInfo: ErrorInfo? = null
        // The mask starts with every bit set. Bit 0 is cleared once result is read and bit 1 once
        // error_info is read, whether the value was null or not.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    errorInfo = nullableErrorInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with only the low two bits cleared, which means both keys were seen.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EmergencyCallResponse(
                result = result,
                errorInfo = errorInfo
            )
        } else {
            val localConstructor = constructorRef ?: EmergencyCallResponse::class.java.getDeclaredConstructor(
                String::class.java,
                ErrorInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits tell the constructor which arguments to replace with defaults. For example,
            // if only result is present the mask is -2, so errorInfo takes its default. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(result, errorInfo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmergencyCallResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("error_info")
        nullableErrorInfoAdapter.toJson(writer, value_.errorInfo)
        writer.endObject()
    }

    /**
     * A capacity of 43 equals the 22 fixed characters plus the 21-character type name.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("EmergencyCallResponse")
        append(')')
    }
}
