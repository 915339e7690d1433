/*
 * Converts TourismGuideImage to and from JSON objects keyed "url" and "caption". fromJson tracks
 * which keys appeared in a bit mask. It uses the primary constructor when both keys appeared, and
 * otherwise a cached defaults constructor so that missing keys get their declared defaults. toJson
 * always writes both keys.
 */
package com.sysazo.local.bike.data.tourism

import java.lang.reflect.Constructor

import app.text.TextBuilder
import app.text.ViewModelLookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TourismGuideImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TourismGuideImage>() {

    /**
     * Key order fixes the selectName indices 0 and 1 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter<String?>(moshi,
        String::class.java,
        "url",
        "adapter(...)",
    )

    @Volatile
    private var constructorRef: Constructor<TourismGuideImage>? = null

    override fun fromJson(reader: JsonReader): TourismGuideImage {
        reader.beginObject()
        var url: String? = null
        var caption: String? = null
        // The mask starts with every bit set, and each recognised key clears its bit. A key with
        // an explicit null value still clears its bit, so the null is kept instead of the default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both keys were seen. For {"url":"a"} the mask is
        // 0xfffffffe, so caption comes from its default.
        if (mask == 0xfffffffc.toInt()) {
            return TourismGuideImage(
                url = url,
                caption = caption,
            )
        } else {
            val localConstructor: Constructor<TourismGuideImage> = constructorRef ?:
                TourismGuideImage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter, and each mask bit still set tells
            // Kotlin to replace that argument with its default.
            return localConstructor.newInstance(url, caption, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TourismGuideImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(39, "GeneratedJsonAdapter(TourismGuideImage)")
    }
}
