/*
 * Converts TrafficMapAreaInfo to and from a JSON object with the three string properties area, lon
 * and lat. fromJson walks the object's names, matches each against options, reads matched values
 * through the shared stringAdapter and skips unknown names. A property that is JSON null, or never
 * appears, makes it throw. toJson writes the same three names in a fixed order and throws on a
 * null value.
 */
package com.sysazo.local.bike.data.trafficmap.area

import app.text.ViewModelLookup
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapAreaInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrafficMapAreaInfo>() {
    /**
     * The index order here (area 0, lon 1, lat 2) must match the when branches in fromJson;
     * reordering one without the other would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("area", "lon", "lat")

    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "area",
        "adapter(...)"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TrafficMapAreaInfo {
        reader.beginObject()
        var area: String? = null
        var lon: String? = null
        var lat: String? = null
        // If a name appears twice, the later value wins, because each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit {"area": null} fails here at once, instead of being caught later
                    // as missing.
                    area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "area",
                        "area",
                        reader
                    )
                }

                1 -> {
                    lon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lon",
                        "lon",
                        reader
                    )
                }

                2 -> {
                    lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lat",
                        "lat",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A property that never appeared is still null here and throws missingProperty. For
        // example, {"area":"a","lon":"1"} fails on lat.
        return TrafficMapAreaInfo(
            area = area ?: throw Util.missingProperty("area", "area", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapAreaInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        stringAdapter.toJson(writer, value_.area)
        writer.name("lon")
        stringAdapter.toJson(writer, value_.lon)
        writer.name("lat")
        stringAdapter.toJson(writer, value_.lat)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(40, "GeneratedJsonAdapter(TrafficMapAreaInfo)")
    }
}
