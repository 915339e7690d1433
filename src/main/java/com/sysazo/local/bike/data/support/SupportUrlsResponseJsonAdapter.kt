/*
 * Converts SupportUrlsResponse to and from a JSON object with one "url" string key. A mask bit
 * records whether "url" was read, and that bit chooses between the plain constructor and the
 * cached defaults constructor.
 */
package com.sysazo.local.bike.data.support

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportUrlsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportUrlsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<SupportUrlsResponse>? = null

    override fun fromJson(reader: JsonReader): SupportUrlsResponse {
        var url: String? = null

        // Bit 0 stays set unless "url" is read, and it is cleared even when the value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Other keys are skipped along with their values, so extra fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"url":"x"} leaves -2 and calls the constructor directly, while a missing url leaves -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return SupportUrlsResponse(
                url
            )
        } else {
            // Missing fields fall back to the synthetic defaults constructor
            val localConstructor: Constructor<SupportUrlsResponse> =
                this.constructorRef ?: SupportUrlsResponse::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored after the first lookup; @Volatile makes it visible to other threads.
                    this.constructorRef = it
                }
            // The set bit tells the defaults constructor to use url's default, null.
            return localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: SupportUrlsResponse?) {
        if (value == null) {
            // A null response cannot be written here; callers needing that must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }


    override fun toString(): String {
        // 41 matches the length of "GeneratedJsonAdapter(SupportUrlsResponse)".
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("SupportUrlsResponse")
            append(')')
        }
    }
}
