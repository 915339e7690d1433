/*
 * Converts ShortUrl to and from JSON with two optional string keys. While reading, it records in a
 * bitmask which keys appeared. When both keys are present it calls the primary constructor. When a
 * key is missing it uses a cached reflective defaults constructor, so the missing parameter takes
 * its Kotlin default.
 */
package com.sysazo.local.bike.data

import app.text.TextBuilder
import app.text.ViewModelLookup
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortUrlJsonAdapter(moshi: Moshi) : JsonAdapter<ShortUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "shortUrl")

    /**
     * A single nullable adapter reads and writes both fields, so an explicit JSON null is accepted
     * for either.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.getViewModel(moshi, String::class.java, "status", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<ShortUrl>? = null

    override fun fromJson(reader: JsonReader): ShortUrl {
        reader.beginObject()
        var status_: String?

        var shortUrl: String? = null
        // All bits start set. Bit 0 is cleared when "status" is read and bit 1 when "shortUrl" is
        // read; a bit left set means that parameter takes its default value.
        var mask0 = -1
        status_ = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    shortUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both keys were seen. If only status was
        // present, mask0 is 0xfffffffe and the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return ShortUrl(
                status_,
                shortUrl
            )
        } else {
            // This is the synthetic constructor taking the values, the mask and a marker. It is
            // looked up on first use and cached in the volatile constructorRef.
            val localConstructor: Constructor<ShortUrl> = constructorRef ?: ShortUrl::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                status_,
                shortUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShortUrl?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("shortUrl")
        nullableStringAdapter.toJson(writer, value_.shortUrl)
        writer.endObject()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(30, "GeneratedJsonAdapter(ShortUrl)")
}
