/*
 * Reads and writes FeatureCourseCautionResponse as a JSON object with the keys title and message.
 * fromJson reads every name once, skips unknown names, and records in mask which known keys
 * appeared. It then builds the object directly, or through a reflected default-argument
 * constructor cached in constructorRef. toJson always writes both keys, including null values.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureCourseCautionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureCourseCautionResponse>() {
    /**
     * The index order here drives selectName: 0 is title, 1 is message, and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<FeatureCourseCautionResponse>? = null

    override fun fromJson(reader: JsonReader): FeatureCourseCautionResponse {
        var title: String? = null
        var message: String? = null
        // Every bit starts set; bit 0 is cleared for title and bit 1 for message, so a bit still
        // set marks a key the JSON lacked.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, which means both keys were present; a repeated key
        // just overwrites the earlier value.
        if (mask == -4) {
            return FeatureCourseCautionResponse(
                title = title,
                message = message,
            )
        }

        // Some properties were absent: go through the synthetic constructor so their defaults apply
        val constructor = constructorRef ?: FeatureCourseCautionResponse::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // The mask tells the constructor which parameters take their defaults; for example, with
        // only title present the mask is -2, and its set bit 1 makes message default.
        return constructor.newInstance(title, message, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FeatureCourseCautionResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("FeatureCourseCautionResponse")
            append(')')
        }
    }
}
