/*
 * Converts between a JSON object of six string-valued drawing attributes and a PolylineAttr.
 * fromJson reads the object in one pass, matches each key against options by index and keeps each
 * value in a local nullable variable. After the object closes, it rejects any property that never
 * appeared. toJson writes the same six keys back in a fixed order. One string adapter, fetched
 * from the Moshi instance at construction, handles every field in both directions.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolylineAttrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolylineAttr>() {
    /**
     * Positions here are the indices selectName returns, so branch 0 in fromJson is stroke_width
     * and branch 5 is stroke; reordering this list requires renumbering the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stroke_width",
        "stroke_linecap",
        "stroke_linejoin",
        "fill",
        "opacity",
        "stroke",
    )
    /**
     * A single adapter serves all six properties, even though its lookup label names only
     * strokeWidth.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "strokeWidth",
    )

    override fun fromJson(reader: JsonReader): PolylineAttr {
        // Null here means the key has not been seen yet; a JSON null value never ends up in these
        // variables because each branch throws first.
        var strokeWidth: String? = null
        var strokeLinecap: String? = null
        var strokeLinejoin: String? = null
        var fill: String? = null
        var opacity: String? = null
        var stroke: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so unknown keys are skipped
            // together with their values, including nested objects. A key repeated in the input
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    strokeWidth = stringAdapter.fromJson(reader)
                    if (strokeWidth == null) {
                        // An explicit null, as in "stroke_width": null, fails at once with the
                        // reader's current path; this is separate from the absent-key case handled
                        // after endObject.
                        throw Util.unexpectedNull(
                            "strokeWidth",
                            "stroke_width",
                            reader,
                        )
                    }
                }

                1 -> {
                    strokeLinecap = stringAdapter.fromJson(reader)
                    if (strokeLinecap == null) {
                        throw Util.unexpectedNull(
                            "strokeLinecap",
                            "stroke_linecap",
                            reader,
                        )
                    }
                }

                2 -> {
                    strokeLinejoin = stringAdapter.fromJson(reader)
                    if (strokeLinejoin == null) {
                        throw Util.unexpectedNull(
                            "strokeLinejoin",
                            "stroke_linejoin",
                            reader,
                        )
                    }
                }

                3 -> {
                    fill = stringAdapter.fromJson(reader)
                    if (fill == null) {
                        throw Util.unexpectedNull(
                            "fill",
                            "fill",
                            reader,
                        )
                    }
                }

                4 -> {
                    opacity = stringAdapter.fromJson(reader)
                    if (opacity == null) {
                        throw Util.unexpectedNull(
                            "opacity",
                            "opacity",
                            reader,
                        )
                    }
                }

                5 -> {
                    stroke = stringAdapter.fromJson(reader)
                    if (stroke == null) {
                        throw Util.unexpectedNull(
                            "stroke",
                            "stroke",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so an object lacking both fill and stroke reports only
        // fill, and an empty object {} fails on strokeWidth.
        if (strokeWidth == null) {
            throw Util.missingProperty("strokeWidth", "stroke_width", reader)
        }
        if (strokeLinecap == null) {
            throw Util.missingProperty("strokeLinecap", "stroke_linecap", reader)
        }
        if (strokeLinejoin == null) {
            throw Util.missingProperty("strokeLinejoin", "stroke_linejoin", reader)
        }
        if (fill == null) {
            throw Util.missingProperty("fill", "fill", reader)
        }
        if (opacity == null) {
            throw Util.missingProperty("opacity", "opacity", reader)
        }
        if (stroke == null) {
            throw Util.missingProperty("stroke", "stroke", reader)
        }
        return PolylineAttr(
            strokeWidth = strokeWidth,
            strokeLinecap = strokeLinecap,
            strokeLinejoin = strokeLinejoin,
            fill = fill,
            opacity = opacity,
            stroke = stroke,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolylineAttr?) {
        // Writing a null PolylineAttr is refused; callers must wrap this adapter with nullSafe()
        // to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in this order, whatever order the keys were read in, since
        // no property is optional.
        writer.beginObject()
        writer.name("stroke_width")
        stringAdapter.toJson(writer, value_.strokeWidth)
        writer.name("stroke_linecap")
        stringAdapter.toJson(writer, value_.strokeLinecap)
        writer.name("stroke_linejoin")
        stringAdapter.toJson(writer, value_.strokeLinejoin)
        writer.name("fill")
        stringAdapter.toJson(writer, value_.fill)
        writer.name("opacity")
        stringAdapter.toJson(writer, value_.opacity)
        writer.name("stroke")
        stringAdapter.toJson(writer, value_.stroke)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(PolylineAttr)") }
    }
}
