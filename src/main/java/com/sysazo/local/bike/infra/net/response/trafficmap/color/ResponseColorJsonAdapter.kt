/*
 * Converts ResponseColor to and from a JSON object whose "color" key holds an array of
 * TrafficMapColorItem objects, read and written through Moshi's list adapter.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.color

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseColorJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseColor>() {
    /**
     * Index 0 is "color"; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color")

    /**
     * A parameterized List type keeps the element type, so each array element is decoded by the
     * TrafficMapColorItem adapter.
     */
    private val listOfTrafficMapColorItemAdapter: JsonAdapter<List<TrafficMapColorItem>> =
        moshi.adapter<List<TrafficMapColorItem>>(Types.newParameterizedType(List::class.java, TrafficMapColorItem::class.java), emptySet(), "color")

    /**
     * 35 is the output length: 21 for the prefix, 13 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResponseColor").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseColor {
        var color: List<TrafficMapColorItem>? = null
        reader.beginObject()
        // Duplicate "color" keys keep the last array.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null array throws, but an empty array is accepted as an empty list.
                    color = this.listOfTrafficMapColorItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "color",
                        "color",
                        reader
                    )
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "color" key is reported after endObject.
        return ResponseColor(
            color = color ?: throw Util.missingProperty(
                "color",
                "color",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseColor?) {
        // Null input is rejected; nullSafe() wraps this for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        this.listOfTrafficMapColorItemAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
