/*
 * Converts a GarageListUpdateRequest to and from a JSON object whose one key, "garages", holds an
 * array of GarageOrder objects. Reading matches each key against a fixed option table, passes the
 * array to a nested list adapter taken from Moshi, and rejects an array that is null or absent.
 * Writing always emits that one key.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GarageListUpdateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarageListUpdateRequest>() {
    /**
     * Index 0 stands for "garages"; selectName returns -1 for any other key, and that key's value
     * is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("garages")

    /**
     * Resolved once per adapter as List<GarageOrder>, so Moshi's GarageOrder adapter parses each
     * element.
     */
    private val listOfGarageOrderAdapter: JsonAdapter<List<GarageOrder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                    GarageOrder::class.java), emptySet(), "garages")

    public override fun fromJson(reader: JsonReader): GarageListUpdateRequest {
        var garages: List<GarageOrder>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    garages = listOfGarageOrderAdapter.fromJson(reader)
                    // An explicit JSON null for the key fails here, before the rest of the object
                    // is read.
                    if(garages == null) {
                         throw Util.unexpectedNull("garages", "garages", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing key leaves garages null, so no request is built.
        if(garages != null) {
             return GarageListUpdateRequest(garages)
        } else {
             throw Util.missingProperty("garages", "garages", reader)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GarageListUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("garages")
        listOfGarageOrderAdapter.toJson(writer, value_.garages)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilder(45).apply{append("GeneratedJsonAdapter(");append("GarageListUpdateRequest");append(')')}.toString()
}
