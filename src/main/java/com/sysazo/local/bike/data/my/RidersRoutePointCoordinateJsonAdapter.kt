/*
 * Reads and writes a RidersRoutePointCoordinate as a JSON object with "lat" and "lon" number keys.
 * One Double adapter from the supplied Moshi instance handles both values. Both keys are required
 * when reading, and unknown keys are ignored.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RidersRoutePointCoordinateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RidersRoutePointCoordinate>() {

    /**
     * The position in this list is the index that selectName returns: 0 for "lat" and 1 for "lon".
     * The branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "lat",
    )

    override fun fromJson(reader: JsonReader): RidersRoutePointCoordinate {
        var lat: Double? = null
        var lon: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. A key that never
                    // appears fails later with missingProperty. If a key is repeated, its last
                    // value wins.
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                }

                1 -> {
                    lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                }

                -1 -> {
                    // An unknown key is consumed together with its whole value, even a nested one,
                    // so the loop stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RidersRoutePointCoordinate(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        )
    }

    /**
     * Always writes lat and then lon. A null value is rejected instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRoutePointCoordinate?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RidersRoutePointCoordinate").append(')')
    }
}
