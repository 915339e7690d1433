/*
 * Converts JudgePoint to and from a JSON object with Moshi, requiring both lat and lon. fromJson
 * reads keys through options and one shared Int adapter, then builds the data class after the
 * object closes. toJson writes lat then lon.
 */
package com.sysazo.local.bike.data.travel.guidance

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JudgePointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JudgePoint>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lat", "lon"
        )
    /**
     * A single Int adapter reads and writes both coordinates.
     */
    private val intAdapter: JsonAdapter<Int> = ViewModelLookup.getViewModel(moshi, Int::class.java, "lat", "adapter(...)")

    override fun fromJson(reader: JsonReader): JudgePoint {
        // Nullable locals record whether each key was seen. They become non-null Int only when the
        // JudgePoint is built.
        var lat: Int? = null
        var lon: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // An explicit null value fails here at once. For example, {"lat":null,"lon":2}
                // throws unexpectedNull for lat.
                0 -> lat = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lon = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
            }
        }
        reader.endObject()
        // A key that never appeared fails only now, after endObject: {"lat":5} reads fine but
        // throws missingProperty for lon. If a key repeats, the last value is kept.
        return JudgePoint(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: JudgePoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        this.intAdapter.toJson(writer, value.lat)
        writer.name("lon")
        this.intAdapter.toJson(writer, value.lon)
        writer.endObject()
    }

    /**
     * 32 equals the label's character count.
     */
    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(32, "GeneratedJsonAdapter(JudgePoint)")
    }
}
