/*
 * Converts between JSON objects and BikeModelListResponse for Moshi, reading only the modelList
 * key and handing its array to whatever adapter Moshi provides for List<BikeModelItem>. When
 * modelList is absent, the instance comes from a cached reflected defaults constructor so that the
 * declared default for items applies.
 */
package com.sysazo.local.bike.data.bikemodel

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BikeModelListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BikeModelListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("modelList")

    private val nullableListOfBikeModelItemAdapter: JsonAdapter<List<BikeModelItem>?> = moshi
        .adapter(
            Types.newParameterizedType(List::class.java, BikeModelItem::class.java),
            emptySet(),
            "items",
        )

    @Volatile
    private var constructorRef: Constructor<BikeModelListResponse>? = null

    override fun fromJson(reader: JsonReader): BikeModelListResponse {
        var items: List<BikeModelItem>? = null

        reader.beginObject()
        // Bit 0 stands for items, and it is cleared only when modelList was read, even if its
        // value was null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfBikeModelItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // This equals ~1 only when modelList appeared, and then the value read, possibly null,
        // goes straight to the constructor.
        if (mask0 == 0x00000001.inv()) {
            // Constructor satisfies all parameters, use an allocating constructor
            return BikeModelListResponse(
                items = items,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = BikeModelListResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            }
            // Passing the mask with bit 0 still set makes the defaults constructor use the
            // declared default of null for items, so an absent key and an explicit null both end
            // up as null.
            return localConstructor.newInstance(
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BikeModelListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("modelList")
        nullableListOfBikeModelItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BikeModelListResponse").append(')')
    }
}
