/*
 * Converts Image to and from JSON the same way FuelPriceJsonAdapter handles FuelPrice. fromJson
 * records each of five keys in a local and clears its bit in a mask. It then builds Image directly
 * when all five keys were present, or through a cached reflective defaults constructor otherwise.
 * toJson writes the five keys in options order, and a null Image throws.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
    /**
     * The order sets the selectName index and the mask bit: path is bit 0 and screen_sizes is bit
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "path",
        "caption",
        "link",
        "copyright",
        "screen_sizes"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "path"
    )

    /**
     * Reads and writes screen_sizes as a JSON array of strings via the parameterized type
     * List<String>.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "screenSizes"
        )

    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var path: String? = null
        var caption: String? = null
        var link: String? = null
        var copyright: String? = null
        var screenSizes: List<String>? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask = -1
        // As in FuelPriceJsonAdapter, unknown keys are skipped, the last duplicate wins and an
        // explicit JSON null still clears its bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    copyright = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    screenSizes = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == -32) {
            return Image(
                path = path,
                caption = caption,
                link = link,
                copyright = copyright,
                screenSizes = screenSizes
            )
        } else {
            var localConstructor: Constructor<Image>? = this.constructorRef
            if (localConstructor == null) {
                // List::class.java is the raw class, matching the erased List<String> parameter;
                // the int mask and the marker class close the signature.
                localConstructor = Image::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                path, caption, link, copyright, screenSizes, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("copyright")
        nullableStringAdapter.toJson(writer, value_.copyright)
        writer.name("screen_sizes")
        nullableListOfNullableStringAdapter.toJson(writer, value_.screenSizes)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 27 is the length of the appended string.
        return buildString(27) { append("GeneratedJsonAdapter(Image)") }
    }
}
