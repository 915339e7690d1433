/*
 * Reads and writes a RidersRouteGuideCoordinate as a JSON object with numeric "lat" and "lon"
 * keys. fromJson collects both values and ignores other keys, then calls the constructor directly
 * because neither field has a default. toJson writes lat and then lon.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RidersRouteGuideCoordinateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RidersRouteGuideCoordinate>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("lat", "lon")

    /**
     * This one Double adapter decodes and encodes both keys.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): RidersRouteGuideCoordinate {
        reader.beginObject()

        var lat: Double? = null
        var lon: Double? = null

        while (reader.hasNext()) {
            // A JSON null under either key throws, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
            }
        }
        reader.endObject()

        // If either key is missing, missingProperty is thrown; when both are absent, the error
        // names lat.
        return RidersRouteGuideCoordinate(
            lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon ?: throw Util.missingProperty("lon", "lon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RidersRouteGuideCoordinate?) {
        // A null value throws here instead of writing JSON null.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("lat"); doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon"); doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(RidersRouteGuideCoordinate)")
    }
}
