/*
 * Converts FeatureCourseMagazineResponse to and from a JSON object with the keys title,
 * releaseDate, siteUrl and imgUrl. All four values go through one shared nullable-string adapter.
 * fromJson stores each known value in a local and clears that key's bit in a mask. After the
 * object ends, the mask decides between the plain constructor and a cached reflective call to the
 * Kotlin default-arguments constructor. toJson writes the same four keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureCourseMagazineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureCourseMagazineResponse>() {
    /**
     * Index order here is the order the when branches in fromJson match on, so 0 is title and 3 is
     * imgUrl (stored as imageUrl); reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "releaseDate",
        "siteUrl",
        "imgUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Filled lazily by fromJson the first time a key is missing, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureCourseMagazineResponse>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): FeatureCourseMagazineResponse {
        reader.beginObject()

        var title: String? = null
        var releaseDate: String? = null
        var siteUrl: String? = null
        var imageUrl: String? = null
        // Starts with every bit set; bits 0 to 3 stand for title, releaseDate, siteUrl and imgUrl
        // and are cleared when that key is read, even if its value is JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped together with their values, so extra fields
                    // in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    siteUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // All four keys read leaves -1 with its low four bits cleared, 0xfffffff0; reading only
        // title and siteUrl leaves 0xfffffffa, with bits 1 and 3 still set, so that mask goes to
        // the reflective call below.
        if (mask == 0xfffffff0.toInt()) {
            return FeatureCourseMagazineResponse(
                title = title,
                releaseDate = releaseDate,
                siteUrl = siteUrl,
                imageUrl = imageUrl
            )
        } else {
            // Not every field was read: the synthetic constructor applies the defaults for the missing ones
            val localConstructor: Constructor<FeatureCourseMagazineResponse> =
                this.constructorRef ?: FeatureCourseMagazineResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The mask tells Kotlin which parameters to replace; the trailing null fills the
            // DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(title, releaseDate, siteUrl, imageUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeatureCourseMagazineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null pairs actually appear is
        // up to the writer's serializeNulls setting.
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("releaseDate")
        this.nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("siteUrl")
        this.nullableStringAdapter.toJson(writer, value_.siteUrl)
        writer.name("imgUrl")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(51) { append("GeneratedJsonAdapter(FeatureCourseMagazineResponse)") }
    }
}
