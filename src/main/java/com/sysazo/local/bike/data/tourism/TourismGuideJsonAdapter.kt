/*
 * Converts TourismGuide to and from JSON objects keyed "header" and "body", handing the body to
 * the adapter Moshi supplies for TourismGuideBody. fromJson marks each key it sees by clearing a
 * bit in a mask. It builds the object directly when both keys were seen, and otherwise through a
 * defaults constructor found by reflection. toJson writes both keys on every call.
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

class TourismGuideJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TourismGuide>() {

    private val options: JsonReader.Options = JsonReader.Options.of("header", "body")

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter<String?>(moshi,
        String::class.java,
        "header",
        "adapter(...)",
    )

    private val nullableTourismGuideBodyAdapter: JsonAdapter<TourismGuideBody?> =
        ViewModelLookup.adapter<TourismGuideBody?>(moshi,
        TourismGuideBody::class.java,
        "body",
        "adapter(...)",
    )

    @Volatile
    private var constructorRef: Constructor<TourismGuide>? = null

    override fun fromJson(reader: JsonReader): TourismGuide {
        reader.beginObject()
        var header: String? = null
        var body: TourismGuideBody? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is dropped together with its whole value, including any
                    // nested object, so the reader ends up at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    body = nullableTourismGuideBodyAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // This equals 0xfffffffc only when bits 0 and 1 were both cleared. An object with just
        // "body" leaves bit 0 set and takes the else branch.
        if (mask == 0xfffffffc.toInt()) {
            return TourismGuide(
                header = header,
                body = body,
            )
        } else {
            val localConstructor: Constructor<TourismGuide> = constructorRef ?:
                TourismGuide::class.java.getDeclaredConstructor(String::class.java, TourismGuideBody::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // When bit 0 is still set, the constructor uses header's declared default rather than
            // the null local.
            return localConstructor.newInstance(header, body, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TourismGuide?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("body")
        nullableTourismGuideBodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(34, "GeneratedJsonAdapter(TourismGuide)")
    }
}
