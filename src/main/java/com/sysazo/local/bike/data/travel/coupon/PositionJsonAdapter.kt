/*
 * Reads and writes Position as a JSON object with lat and lon. Both fields are required and have
 * no defaults, so unlike CouponListJsonAdapter there is no bitmask or reflective constructor.
 * fromJson calls the constructor directly once both values have been read.
 */
package com.sysazo.local.bike.data.travel.coupon

import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see Position
 */
class PositionJsonAdapter(moshi: Moshi) : JsonAdapter<Position>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * One Int adapter serves both lat and lon.
     */
    private val intAdapter: JsonAdapter<Int> = ViewModelLookup.adapter(
        moshi,
        Int::class.java,
        "lat",
        "adapter(...)"
    )
    /**
     * 30 is the length of the fixed label.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(Position)")
    }

    override fun fromJson(reader: JsonReader): Position {
        var lat: Int? = null
        var lon: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while a missing key throws
                    // missingProperty after the object ends.
                    lat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                }
                1 -> {
                    lon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                }
            }
        }
        reader.endObject()
        return Position(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Position?) {
        // Null input is rejected; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        intAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        intAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }
}
