package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps the six polyline_attr fields to and from PolylineAttr. Every field is a required, non-null
 * string.
 */
class PolylineAttrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolylineAttr>() {
    /**
     * The numbered branches in fromJson are positions in this list, so reordering these names
     * means reordering the branches too.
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
     * One String adapter serves all six fields. The "strokeWidth" name passed here does not limit
     * it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "strokeWidth",
    )

    override fun fromJson(reader: JsonReader): PolylineAttr {
        var strokeWidth: String? = null
        var strokeLinecap: String? = null
        var strokeLinejoin: String? = null
        var fill: String? = null
        var opacity: String? = null
        var stroke: String? = null
        reader.p()
        // Keys may come in any order. A repeated key is assigned again, so its last value wins.
        while (reader.G()) {
            when (reader.q0(options)) {
                -1 -> {
                    reader.s0()
                    reader.A0()
                }

                0 -> {
                    strokeWidth = stringAdapter.fromJson(reader)
                    // A key that is present but holds null fails here, before the remaining keys
                    // are read.
                    if (strokeWidth == null) {
                        throw Util.l(
                            "strokeWidth",
                            "stroke_width",
                            reader,
                        )
                    }
                }

                1 -> {
                    strokeLinecap = stringAdapter.fromJson(reader)
                    if (strokeLinecap == null) {
                        throw Util.l(
                            "strokeLinecap",
                            "stroke_linecap",
                            reader,
                        )
                    }
                }

                2 -> {
                    strokeLinejoin = stringAdapter.fromJson(reader)
                    if (strokeLinejoin == null) {
                        throw Util.l(
                            "strokeLinejoin",
                            "stroke_linejoin",
                            reader,
                        )
                    }
                }

                3 -> {
                    fill = stringAdapter.fromJson(reader)
                    if (fill == null) {
                        throw Util.l(
                            "fill",
                            "fill",
                            reader,
                        )
                    }
                }

                4 -> {
                    opacity = stringAdapter.fromJson(reader)
                    if (opacity == null) {
                        throw Util.l(
                            "opacity",
                            "opacity",
                            reader,
                        )
                    }
                }

                5 -> {
                    stroke = stringAdapter.fromJson(reader)
                    if (stroke == null) {
                        throw Util.l(
                            "stroke",
                            "stroke",
                            reader,
                        )
                    }
                }
            }
        }
        reader.v()
        // A variable is still null here only if its key never appeared, because a present null
        // already threw inside the loop. The first absent field in this order is the one reported.
        if (strokeWidth == null) {
            throw Util.g("strokeWidth", "stroke_width", reader)
        }
        if (strokeLinecap == null) {
            throw Util.g("strokeLinecap", "stroke_linecap", reader)
        }
        if (strokeLinejoin == null) {
            throw Util.g("strokeLinejoin", "stroke_linejoin", reader)
        }
        if (fill == null) {
            throw Util.g("fill", "fill", reader)
        }
        if (opacity == null) {
            throw Util.g("opacity", "opacity", reader)
        }
        if (stroke == null) {
            throw Util.g("stroke", "stroke", reader)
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
        // Null is refused instead of written as JSON null. Moshi's nullSafe() wrapper is the way
        // to handle nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        // All six keys are always written, in this fixed order, since every field is non-null.
        writer.O("stroke_width")
        stringAdapter.toJson(writer, value_.strokeWidth)
        writer.O("stroke_linecap")
        stringAdapter.toJson(writer, value_.strokeLinecap)
        writer.O("stroke_linejoin")
        stringAdapter.toJson(writer, value_.strokeLinejoin)
        writer.O("fill")
        stringAdapter.toJson(writer, value_.fill)
        writer.O("opacity")
        stringAdapter.toJson(writer, value_.opacity)
        writer.O("stroke")
        stringAdapter.toJson(writer, value_.stroke)
        writer.B()
    }

    override fun toString(): String {
        // Capacity 34 equals the text length: 21 for "GeneratedJsonAdapter(", 12 for
        // "PolylineAttr" and 1 for ")".
        return buildString(34) { append("GeneratedJsonAdapter(PolylineAttr)") }
    }
}
