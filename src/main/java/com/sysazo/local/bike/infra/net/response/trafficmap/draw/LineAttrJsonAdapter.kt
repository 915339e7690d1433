/*
 * Converts LineAttr to and from JSON by hand. fromJson matches each key against options, keeps
 * each recognised value in a local nullable, and builds LineAttr only after endObject, so a null
 * value fails at once and an absent key fails at the end. toJson writes the five snake_case names
 * in a fixed order, and one String adapter taken from the Moshi instance serves every field.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LineAttrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineAttr>() {

    /**
     * The order here fixes the indexes selectName returns, so branch 0 is stroke_width through
     * branch 4 for stroke; reordering this list without reordering the when branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("stroke_width", "stroke_linecap", "fill", "opacity", "stroke")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "strokeWidth")

    override fun fromJson(reader: JsonReader): LineAttr {
        reader.beginObject()
        var strokeWidth: String? = null
        var strokeLinecap: String? = null
        var fill: String? = null
        var opacity: String? = null
        var stroke: String? = null
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values, so extra fields
            // are ignored; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    strokeWidth = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here right away instead of being reported later
                    // as a missing key.
                    strokeWidth ?: throw unexpectedNull("strokeWidth", "stroke_width", reader)
                }
                1 -> {
                    strokeLinecap = stringAdapter.fromJson(reader)
                    strokeLinecap ?: throw unexpectedNull("strokeLinecap", "stroke_linecap", reader)
                }
                2 -> {
                    fill = stringAdapter.fromJson(reader)
                    fill ?: throw unexpectedNull("fill", "fill", reader)
                }
                3 -> {
                    opacity = stringAdapter.fromJson(reader)
                    opacity ?: throw unexpectedNull("opacity", "opacity", reader)
                }
                4 -> {
                    stroke = stringAdapter.fromJson(reader)
                    stroke ?: throw unexpectedNull("stroke", "stroke", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so for an object holding only "fill" the error
        // names stroke_width, the first absent key.
        return LineAttr(
            strokeWidth = strokeWidth ?: throw missingProperty("strokeWidth", "stroke_width", reader),
            strokeLinecap = strokeLinecap ?: throw missingProperty("strokeLinecap", "stroke_linecap", reader),
            fill = fill ?: throw missingProperty("fill", "fill", reader),
            opacity = opacity ?: throw missingProperty("opacity", "opacity", reader),
            stroke = stroke ?: throw missingProperty("stroke", "stroke", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineAttr?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("stroke_width")
        stringAdapter.toJson(writer, value_.strokeWidth)
        writer.name("stroke_linecap")
        stringAdapter.toJson(writer, value_.strokeLinecap)
        writer.name("fill")
        stringAdapter.toJson(writer, value_.fill)
        writer.name("opacity")
        stringAdapter.toJson(writer, value_.opacity)
        writer.name("stroke")
        stringAdapter.toJson(writer, value_.stroke)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(30).apply { append("GeneratedJsonAdapter(LineAttr)") }.toString()
}
