/*
 * Converts TourismGuideBody to and from a JSON object with keys "text", "image" and "webp_image".
 * fromJson clears one mask bit for each key it meets. When all three were seen, it calls the
 * constructor directly. Otherwise it uses the reflected default-argument constructor, cached in
 * constructorRef. toJson writes the keys in the same spelling that fromJson accepts.
 */
package com.sysazo.local.bike.data.tourism

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TourismGuideBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TourismGuideBody>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "text",
            "image",
            "webp_image"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text"
        )

    /**
     * A single adapter serves both the "image" and "webp_image" keys, since both hold
     * TourismGuideImage.
     */
    private val nullableTourismGuideImageAdapter: JsonAdapter<TourismGuideImage?> =
        moshi.adapter(
            TourismGuideImage::class.java,
            emptySet(),
            "image"
        )

    @Volatile
    private var constructorRef: Constructor<TourismGuideBody>? = null

    override fun toString(): String = StringBuilder(38)
        .append("GeneratedJsonAdapter(")
        .append("TourismGuideBody")
        .append(')')
        .toString()
    override fun fromJson(reader: JsonReader): TourismGuideBody {
        var text: String? = null
        var image: TourismGuideImage? = null
        var webpImage: TourismGuideImage? = null
        // Bit 0 tracks text, bit 1 tracks image and bit 2 tracks webp_image. A bit that is still
        // set means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    image = nullableTourismGuideImageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    webpImage = nullableTourismGuideImageAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when all three bits were cleared. Given only text and image, mask0 = -1 and
        // ~1 and ~2 = 0xFFFFFFFC, so the reflective path runs and webpImage gets its default of
        // null. If a key appears twice, the later value wins and the mask is unchanged.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            TourismGuideBody(
                text = text,
                image = image,
                webpImage = webpImage
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their defaults from the mask
            val localConstructor: Constructor<TourismGuideBody> = this
                .constructorRef
                ?: TourismGuideBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    TourismGuideImage::class.java,
                    TourismGuideImage::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                text,
                image,
                webpImage,
                mask0,
                null
            )
        }
    }

    /**
     * Null values throw instead of writing JSON null; use nullSafe() for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: TourismGuideBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("image")
        nullableTourismGuideImageAdapter.toJson(writer, value_.image)
        // Uses the snake_case key so that the output reads back through the options in fromJson.
        writer.name("webp_image")
        nullableTourismGuideImageAdapter.toJson(writer, value_.webpImage)
        writer.endObject()
    }
}
