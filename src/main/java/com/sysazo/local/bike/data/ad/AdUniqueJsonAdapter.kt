/*
 * Converts AdUnique to and from a JSON object with seven keys, handing each value to a child
 * adapter that Moshi supplies when this adapter is built. fromJson reads keys in any order into
 * locals and clears one mask bit per key seen. It then builds the object directly when all seven
 * keys appeared, or otherwise through AdUnique's defaults constructor, found by reflection and
 * cached, so absent keys get their declared defaults. toJson writes every property under the same
 * key names in a fixed order.
 */
package com.sysazo.local.bike.data.ad

import com.sysazo.local.bike.data.Image
import com.sysazo.local.bike.data.TextItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdUniqueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdUnique>() {

    /**
     * selectName returns the position of a key in this list, or -1 for an unknown key, so this
     * order must match the branch numbers and mask bits in fromJson.
     */
    private val options = JsonReader.Options.of(
        "catch_copy",
        "link",
        "coupon",
        "information",
        "texts",
        "copies",
        "images",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "catchCopy")

    private val nullableAdLinkAdapter: JsonAdapter<AdLink?> =
        moshi.adapter(AdLink::class.java, emptySet(), "link")

    private val nullableAdInformationAdapter: JsonAdapter<AdInformation?> =
        moshi.adapter(AdInformation::class.java, emptySet(), "coupon")

    private val nullableListOfAdInformationAdapter: JsonAdapter<List<AdInformation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdInformation::class.java),
            emptySet(),
            "information",
        )

    /**
     * One adapter serves both texts and copies because both are lists of TextItem.
     */
    private val nullableListOfTextItemAdapter: JsonAdapter<List<TextItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TextItem::class.java),
            emptySet(),
            "texts",
        )

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(),
            "images",
        )

    @Volatile
    private var constructorRef: Constructor<AdUnique>? = null

    override fun fromJson(reader: JsonReader): AdUnique {
        // Locals start null, so a missing key and an explicit JSON null leave the same value; only
        // the mask tells them apart.
        var catchCopy: String? = null
        var link: AdLink? = null
        var coupon: AdInformation? = null
        var information: List<AdInformation>? = null
        var texts: List<TextItem>? = null
        var copies: List<TextItem>? = null
        var images: List<Image>? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    catchCopy = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for option n: catch_copy clears bit 0 (0x1) and images clears
                    // bit 6 (0x40); a repeated key overwrites the earlier value and clears the
                    // same bit again.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    link = nullableAdLinkAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    coupon = nullableAdInformationAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    information = nullableListOfAdInformationAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    texts = nullableListOfTextItemAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    copies = nullableListOfTextItemAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All properties present: no defaults needed
        if (mask == -1 - 127) {
            // -1 with its low seven bits cleared is -128; if any key is missing, one of those bits
            // stays set and this branch is skipped.
            return AdUnique(
                catchCopy = catchCopy,
                link = link,
                coupon = coupon,
                information = information,
                texts = texts,
                copies = copies,
                images = images,
            )
        }

        // Otherwise use the synthetic defaults constructor with the mask
        val ctor = constructorRef
            ?: AdUnique::class.java.getDeclaredConstructor(
                String::class.java,
                AdLink::class.java,
                AdInformation::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // The parameter list above, with the seven property types, then the Int mask, then
                // the marker, must match AdUnique's defaults constructor, or
                // getDeclaredConstructor throws NoSuchMethodException.
                constructorRef = it
            }
        // Set bits tell the constructor which arguments to replace with defaults: if only link was
        // read, the mask is -1 and not 0x2, which is -3, so the other six properties take their
        // null defaults. The trailing null fills the marker parameter.
        return ctor.newInstance(
            catchCopy,
            link,
            coupon,
            information,
            texts,
            copies,
            images,
            mask,
            null,
        )!!
    }

    override fun toJson(writer: JsonWriter, value_: AdUnique?) {
        // Null is rejected rather than written as JSON null; callers that need null go through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        // Key names match options, so fromJson can read this output back.
        writer.name("catch_copy")
        nullableStringAdapter.toJson(writer, value_.catchCopy)
        writer.name("link")
        nullableAdLinkAdapter.toJson(writer, value_.link)
        writer.name("coupon")
        nullableAdInformationAdapter.toJson(writer, value_.coupon)
        writer.name("information")
        nullableListOfAdInformationAdapter.toJson(writer, value_.information)
        writer.name("texts")
        nullableListOfTextItemAdapter.toJson(writer, value_.texts)
        writer.name("copies")
        nullableListOfTextItemAdapter.toJson(writer, value_.copies)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(AdUnique)") }
    }
}
