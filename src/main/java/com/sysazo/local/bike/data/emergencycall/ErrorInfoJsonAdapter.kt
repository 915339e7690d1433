/*
 * Reads and writes ErrorInfo JSON with the optional keys "error_code" and "error_msg", using one
 * nullable string adapter for both. Parsing records seen keys in a bit mask. When either key is
 * missing, it falls back to a defaults constructor that is found by reflection and cached.
 */
package com.sysazo.local.bike.data.emergencycall

import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_msg")

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "errorCode",
        "adapter(...)"
    )

    /**
     * Volatile, so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorInfo>? = null

    override fun fromJson(reader: JsonReader): ErrorInfo {
        reader.beginObject()
        var errorCode: String? = null
        var errorMsg: String? = null
        // Bit 0 stands for error_code and bit 1 for error_msg. Each bit is cleared when its key is
        // read, even if the value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    errorMsg = nullableStringAdapter.fromJson(reader)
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
        // The values are equal only when both low bits were cleared, that is, when both keys
        // appeared.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ErrorInfo(
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        } else {
            val localConstructor = constructorRef ?: ErrorInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // If only error_msg is present the mask is -3, which leaves bit 0 set, so errorCode
            // gets its default.
            return localConstructor.newInstance(errorCode, errorMsg, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("error_msg")
        nullableStringAdapter.toJson(writer, value_.errorMsg)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 22 fixed characters plus nine for the type name.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("ErrorInfo")
        append(')')
    }
}
