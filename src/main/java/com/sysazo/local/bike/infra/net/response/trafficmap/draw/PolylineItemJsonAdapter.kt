/*
 * Converts between a JSON object with the string keys id and points and a PolylineItem. It reads
 * the object in one pass, skips unknown keys, rejects an explicit null at once and rejects an
 * absent key after the object closes.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolylineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolylineItem>() {
    /**
     * Index 0 is id and index 1 is points in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "points")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): PolylineItem {
        var id: String? = null
        var points: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate id or points key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    points = stringAdapter.fromJson(reader)
                    if (points == null) {
                        throw Util.unexpectedNull(
                            "points",
                            "points",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // id is checked before points, so {} reports id as missing; points is not validated beyond
        // being a string.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (points == null) {
            throw Util.missingProperty("points", "points", reader)
        }
        return PolylineItem(
            id = id,
            points = points,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolylineItem?) {
        // Null input is refused; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("points")
        stringAdapter.toJson(writer, value_.points)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(PolylineItem)") }
    }
}
