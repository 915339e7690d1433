/*
 * Parses and writes the timeline search response, whose single field sits under "items" and is
 * handled by Moshi's adapter for the items type. fromJson uses a one-bit mask to note whether the
 * key appeared, then calls either the plain constructor or the class's defaults constructor.
 * toJson always writes the key and passes a null value through to the delegate.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BiographyTimelineSearchResponseJsonAdapter(moshi : Moshi) : JsonAdapter<BiographyTimelineSearchResponse>() {

    private val options : JsonReader.Options = JsonReader.Options.of("items")
    private val nullableBiographyTimelineItemsAdapter : JsonAdapter<BiographyTimelineItems> = moshi.adapter(BiographyTimelineItems::class.java, emptySet(), "items")
    @Volatile
    private var constructorRef : Constructor<BiographyTimelineSearchResponse>? = null

    override fun toString() : String = StringBuilder(53).apply { append("GeneratedJsonAdapter(").append("BiographyTimelineSearchResponse").append(')') }.toString()

    override fun fromJson(reader : JsonReader) : BiographyTimelineSearchResponse {
        reader.beginObject()
        var items : BiographyTimelineItems? = null
        // Bit 0 stays set until items is read, which marks the key as absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than items are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableBiographyTimelineItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // When the key is present, the value read is passed straight to the constructor, even if
        // it was JSON null.
        if (mask0 == 0xfffffffe.toInt()) {
            return BiographyTimelineSearchResponse(items)
        } else  {
            // When the key is absent, bit 0 is still set, so the defaults constructor ignores the
            // null local and applies the class's own declared default for items. The constructor
            // is looked up once by reflection and cached.
            val localConstructor : Constructor<BiographyTimelineSearchResponse> = constructorRef ?: BiographyTimelineSearchResponse::class.java.getDeclaredConstructor(BiographyTimelineItems::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(items, mask0, null)
        }
    }

    override fun toJson(writer : JsonWriter, value_ : BiographyTimelineSearchResponse?) {
        // A null response is rejected here; writing null needs the nullSafe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableBiographyTimelineItemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
