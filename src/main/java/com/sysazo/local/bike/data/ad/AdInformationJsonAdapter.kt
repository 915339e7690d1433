/*
 * Converts AdInformation to and from a JSON object with the keys caption and message. fromJson
 * accepts the keys in any order and records which ones appeared in a bit mask. It uses the primary
 * constructor when both appeared, or a reflective constructor that fills in defaults when some did
 * not. toJson writes both keys in a fixed order.
 */
package com.sysazo.local.bike.data.ad

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdInformation>() {
    /**
     * A key's position in this list is the index selectName returns, and it decides which mask bit
     * the key clears: caption is 0 and message is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "caption"
    )

    /**
     * Looked up on the first object that lacks a key, then reused; Volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AdInformation>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AdInformation").append(')')
    }

    override fun fromJson(reader: JsonReader): AdInformation {
        var caption: String? = null
        var message: String? = null
        // Every bit starts set. Reading a key clears bit 1 shl index, so a key given as JSON null
        // still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys appeared. If only caption is
        // present the mask is -2, so the set bit 1 tells the synthetic constructor to use
        // message's default.
        return if (mask0 == -4) {
            AdInformation(
                caption = caption,
                message = message
            )
        } else {
            // Missing properties: the synthetic constructor applies their default values
            val localConstructor: Constructor<AdInformation> = constructorRef ?:
            AdInformation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                caption,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
