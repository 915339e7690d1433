/*
 * Converts a GarageOrder to and from a JSON object whose "garageId" and "isMain" keys are both
 * required and non-null. Reading parses each known key with a primitive adapter and skips unknown
 * keys. It fails at once on an explicit null, and after the object closes it fails on the first
 * missing key, checking garageId before isMain. Writing emits both keys in that order.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GarageOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarageOrder>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("garageId", "isMain")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "garageId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMain")

    public override fun fromJson(reader: JsonReader): GarageOrder {
        // These locals stay null until their key is read, so a null after the loop means the key
        // was absent.
        var garageId: Int? = null
        var isMain: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    garageId = intAdapter.fromJson(reader)
                    // Guards against an explicit null value for the key; the error names the
                    // property and the reader's path.
                    if(garageId == null) {
                         throw Util.unexpectedNull("garageId", "garageId", reader)
                    }
                }
                1 -> {
                    isMain = booleanAdapter.fromJson(reader)
                    if(isMain == null) {
                         throw Util.unexpectedNull("isMain", "isMain", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If both keys are absent, only garageId is reported.
        if(garageId == null) {
             throw Util.missingProperty("garageId", "garageId", reader)
        } else if(isMain == null) {
             throw Util.missingProperty("isMain", "isMain", reader)
        } else {
             return GarageOrder(garageId, isMain)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GarageOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("garageId")
        intAdapter.toJson(writer, value_.garageId)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilder(33).apply{append("GeneratedJsonAdapter(");append("GarageOrder");append(')')}.toString()
}
