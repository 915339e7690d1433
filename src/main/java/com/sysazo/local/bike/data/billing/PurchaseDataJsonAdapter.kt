/*
 * Reads and writes PurchaseData as a JSON object with two optional string fields, status and
 * message, through one nullable string adapter. fromJson records in a bit mask which fields
 * appeared. When both appeared it calls the primary constructor. Otherwise it calls the defaults
 * constructor by reflection and caches that constructor in a volatile field.
 */
package com.sysazo.local.bike.data.billing

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<PurchaseData>? = null

    override fun fromJson(reader: JsonReader): PurchaseData {
        var status: String? = null
        var message: String? = null
        // All bits start set: bit 0 stands for status and bit 1 for message, and reading a field
        // clears its bit.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared, so both fields were present: -1 and ~1 and ~2
        // equals -4.
        if (mask0 == -4) {
            return PurchaseData(status, message)
        }
        // A race between threads only looks the constructor up twice; either result is the same
        // constructor.
        val ctorRef = constructorRef ?: PurchaseData::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Bits still set in the mask make the constructor use the declared default for those
        // parameters; the trailing null fills the marker parameter.
        return ctorRef.newInstance(status, message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseData?) {
        if (value_ == null) {
            // Null input is refused here; wrapping the adapter with nullSafe() lets nulls through.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PurchaseData)"
}
