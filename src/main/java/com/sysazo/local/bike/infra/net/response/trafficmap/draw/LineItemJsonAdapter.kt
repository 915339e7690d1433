/*
 * Reads and writes LineItem JSON objects whose five values are all strings: id, y1, x1, y2 and x2.
 * Keys may come in any order; each recognised one is held in a local nullable until endObject,
 * then all five are required to build the item. Unrecognised keys are skipped, an explicit null
 * throws immediately, and writing emits the keys in the order id, y1, x1, y2, x2.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineItem>() {

    /**
     * selectName returns the position in this list, which the when branches below rely on: 1 means
     * y1 and 2 means x1, matching the y-before-x order of the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "y1", "x1", "y2", "x2")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LineItem {
        reader.beginObject()
        var id: String? = null
        var y1: String? = null
        var x1: String? = null
        var y2: String? = null
        var x2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    y1 = stringAdapter.fromJson(reader)
                    y1 ?: throw unexpectedNull("y1", "y1", reader)
                }
                2 -> {
                    x1 = stringAdapter.fromJson(reader)
                    x1 ?: throw unexpectedNull("x1", "x1", reader)
                }
                3 -> {
                    y2 = stringAdapter.fromJson(reader)
                    y2 ?: throw unexpectedNull("y2", "y2", reader)
                }
                4 -> {
                    x2 = stringAdapter.fromJson(reader)
                    x2 ?: throw unexpectedNull("x2", "x2", reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, so a null in any field fails
        // before any missing-field check; the first absent key in id, y1, x1, y2, x2 order is the
        // one reported.
        return LineItem(
            id = id ?: throw missingProperty("id", "id", reader),
            y1 = y1 ?: throw missingProperty("y1", "y1", reader),
            x1 = x1 ?: throw missingProperty("x1", "x1", reader),
            y2 = y2 ?: throw missingProperty("y2", "y2", reader),
            x2 = x2 ?: throw missingProperty("x2", "x2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineItem?) {
        // Null input throws rather than producing JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("y1")
        stringAdapter.toJson(writer, value_.y1)
        writer.name("x1")
        stringAdapter.toJson(writer, value_.x1)
        writer.name("y2")
        stringAdapter.toJson(writer, value_.y2)
        writer.name("x2")
        stringAdapter.toJson(writer, value_.x2)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(30).apply { append("GeneratedJsonAdapter(LineItem)") }.toString()
}
