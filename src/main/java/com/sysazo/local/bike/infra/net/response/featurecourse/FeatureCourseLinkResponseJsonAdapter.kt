/*
 * Converts between JSON objects and FeatureCourseLinkResponse for Moshi, using the same bitmask
 * scheme as the detail adapter but with two keys. fromJson builds the object directly when both
 * keys appear. Otherwise it goes through the cached default-argument constructor, so missing keys
 * take the data class default of null. toJson writes both keys back.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureCourseLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureCourseLinkResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("label", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "label")

    @Volatile
    private var constructorRef: Constructor<FeatureCourseLinkResponse>? = null

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(FeatureCourseLinkResponse)") }

    override fun fromJson(reader: JsonReader): FeatureCourseLinkResponse {
        reader.beginObject()
        // Bit 0 stands for label and bit 1 for url; each bit stays set until its key is read.
        var mask = -1
        var label: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its value are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both bits were cleared. For example, JSON with only label gives
        // 0xFFFFFFFE, so the synthetic constructor receives that mask and sets url to its default
        // of null.
        return if (mask == 0xFFFF_FFFC.toInt()) {
            FeatureCourseLinkResponse(label, url)
        } else {
            // Some properties were absent; let the synthetic constructor apply their defaults.
            val localConstructor = constructorRef ?: FeatureCourseLinkResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker slot.
            localConstructor.newInstance(label, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeatureCourseLinkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
