/*
 * Converts EventParking to and from JSON, mapping the JSON key is_free onto isFree. fromJson skips
 * unknown keys, reads number and is_free with nullable adapters, and tracks in a two-bit mask
 * which of them appeared. toJson writes both keys, using the JSON name is_free.
 */
package com.sysazo.local.bike.data.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventParkingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventParking>() {
    /**
     * Index 1 is is_free, the JSON name, not the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "number",
        "is_free",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "number")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFree")

    @Volatile
    private var constructorRef: Constructor<EventParking>? = null

    /**
     * 34 is the exact result length: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EventParking").append(')')
    }

    override fun fromJson(reader: JsonReader): EventParking {
        var number: String? = null
        var isFree: Boolean? = null
        // Bit 0 stands for number and bit 1 for isFree.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    isFree = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys appeared. For example, with only number present the mask is
        // 0xfffffffd, so the reflective constructor runs and isFree gets its default of null,
        // which is the same value the direct path would give.
        if (mask0 == 0xfffffffc.toInt()) {
            return EventParking(
                number = number,
                isFree = isFree,
            )
        } else {
            // Looked up once and cached in constructorRef; the Int parameter takes the default
            // mask and the last parameter is the marker, passed as null.
            val localConstructor = constructorRef ?: EventParking::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }

            return localConstructor.newInstance(
                number,
                isFree,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventParking?) {
        // There is no nullSafe wrapper here, so null input throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        // The JSON name must match the options entry so the output reads back through fromJson.
        writer.name("is_free")
        nullableBooleanAdapter.toJson(writer, value_.isFree)
        writer.endObject()
    }
}
