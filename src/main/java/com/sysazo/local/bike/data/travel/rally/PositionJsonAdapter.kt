/*
 * Reads and writes Position as a JSON object with integer lon and lat keys, both required.
 * fromJson decodes each known key through a single Int adapter. It fails on an explicit null at
 * once, and on a missing key only after the object closes. toJson writes lon and then lat.
 */
package com.sysazo.local.bike.data.travel.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.text.ViewModelLookup
import app.text.TextBuilder

class PositionJsonAdapter(moshi: Moshi) : JsonAdapter<Position>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lon", "lat")
    /**
     * One adapter is shared by both coordinates, and fromJson's null checks catch any null it
     * returns.
     */
    private val intAdapter: JsonAdapter<Int> =
        ViewModelLookup.adapter(moshi, Int::class.java, "lon", "adapter(...)")

    override fun fromJson(reader: JsonReader): Position {
        var lon: Int? = null
        var lat: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lon = intAdapter.fromJson(reader)
                    // Util.unexpectedNull builds the exception naming the property and the
                    // reader's current path.
                    if (lon == null) {
                        throw Util.unexpectedNull("lon", "lon", reader)
                    }
                }

                1 -> {
                    lat = intAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an absent key is reported only once the whole
        // object is read; a repeated key simply keeps its last value.
        if (lon == null) {
            throw Util.missingProperty("lon", "lon", reader)
        }
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader)
        }
        return Position(lon, lat)
    }

    override fun toJson(writer: JsonWriter, value_: Position?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lon")
        intAdapter.toJson(writer, value_.lon)
        writer.name("lat")
        intAdapter.toJson(writer, value_.lat)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(30, "GeneratedJsonAdapter(Position)")
    }
}
