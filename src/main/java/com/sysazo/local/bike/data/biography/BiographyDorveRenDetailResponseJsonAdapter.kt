/*
 * Parses and writes the response wrapper that carries at most one detail record under "items",
 * handing the record itself to Moshi's adapter for it. fromJson uses a one-bit mask to track
 * whether the key appeared and chooses the plain or the defaults constructor from that. toJson
 * always writes the key.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BiographyDorveRenDetailResponseJsonAdapter(moshi : Moshi) : JsonAdapter<BiographyDorveRenDetailResponse>() {

    private val options : JsonReader.Options = JsonReader.Options.of("items")
    private val nullableBiographyDorveRenDetailAdapter : JsonAdapter<BiographyDorveRenDetail> = moshi.adapter(BiographyDorveRenDetail::class.java, emptySet(), "items")
    @Volatile
    private var constructorRef : Constructor<BiographyDorveRenDetailResponse>? = null

    override fun toString() : String = StringBuilder(54).apply { append("GeneratedJsonAdapter(").append("BiographyDorveRenDetailResponse").append(')') }.toString()

    override fun fromJson(reader : JsonReader) : BiographyDorveRenDetailResponse {
        reader.beginObject()
        var items : BiographyDorveRenDetail? = null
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
                    items = nullableBiographyDorveRenDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // When the key is present, items is used as read, even if it was JSON null.
        if (mask0 == 0xfffffffe.toInt()) {
            return BiographyDorveRenDetailResponse(items)
        } else  {
            // When the key is absent, the defaults constructor receives mask 0xffffffff with bit 0
            // set and substitutes the declared null default for items. It is looked up by
            // reflection on first use and then kept in constructorRef.
            val localConstructor : Constructor<BiographyDorveRenDetailResponse> = constructorRef ?: BiographyDorveRenDetailResponse::class.java.getDeclaredConstructor(BiographyDorveRenDetail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(items, mask0, null)
        }
    }

    override fun toJson(writer : JsonWriter, value_ : BiographyDorveRenDetailResponse?) {
        // A null wrapper is rejected here; null values have to be handled by nullSafe outside this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableBiographyDorveRenDetailAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
