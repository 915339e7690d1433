/*
 * Reads and writes AdLink as a JSON object with the keys name, description and url. fromJson
 * records in a bit mask which keys appeared. It uses the primary constructor only when all three
 * did; otherwise it uses a cached reflective constructor that takes the mask and applies AdLink's
 * defaults for the missing keys. toJson writes the three keys in list order.
 */
package com.sysazo.local.bike.data.ad

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdLink>() {
    /**
     * List index, when branch and cleared mask bit line up: name is 0 with bit 1, description is 1
     * with bit 2, and url is 2 with bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Looked up on the first incomplete object and reused after that; Volatile makes the reference
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AdLink>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdLink").append(')')
    }

    override fun fromJson(reader: JsonReader): AdLink {
        var name: String? = null
        var description: String? = null
        var url: String? = null
        // Starts with all bits set; each key that is present clears its own bit, even when its
        // value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared. An object holding only url leaves the mask at
        // -5, so bits 0 and 1 tell the synthetic constructor to use the defaults for name and
        // description.
        return if (mask0 == -8) {
            AdLink(
                name = name,
                description = description,
                url = url
            )
        } else {
            // Missing properties: the synthetic constructor applies their default values
            val localConstructor: Constructor<AdLink> = constructorRef ?:
            AdLink::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter that only serves to tell this
            // constructor apart.
            localConstructor.newInstance(
                name,
                description,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
