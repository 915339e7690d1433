/*
 * Converts between the top-level draw JSON object and ResponseDraw by delegating each of the eight
 * properties to an adapter fetched from Moshi when this adapter is built. fromJson accepts keys in
 * any order and hands each value to its delegate, which parses the nested attribute objects and
 * item arrays. Results collect in nullable locals. Once the object closes, every property must
 * have been present. toJson writes all eight back in a fixed order through the same delegates.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseDrawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseDraw>() {

    /**
     * Index positions map to when branches 0 through 7, with width at 6 and height at 7; changing
     * the order here without renumbering would route values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "circle_attr",
        "circle",
        "line_attr",
        "line",
        "polyline_attr",
        "polyline",
        "width",
        "height",
    )
    /**
     * All delegate adapters are looked up once, here, so a type Moshi cannot adapt makes
     * construction fail rather than the first parse.
     */
    private val circleAttrAdapter: JsonAdapter<CircleAttr> = moshi.adapter(
        CircleAttr::class.java,
        emptySet(),
        "circleAttr",
    )
    /**
     * Types.newParameterizedType builds the List<CircleItem> type, so Moshi returns a collection
     * adapter that reads a JSON array element by element. An empty array becomes an empty list and
     * is accepted.
     */
    private val listOfCircleItemAdapter: JsonAdapter<List<CircleItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CircleItem::class.java,
        ),
        emptySet(),
        "circle",
    )
    private val lineAttrAdapter: JsonAdapter<LineAttr> = moshi.adapter(
        LineAttr::class.java,
        emptySet(),
        "lineAttr",
    )
    private val listOfLineItemAdapter: JsonAdapter<List<LineItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LineItem::class.java,
        ),
        emptySet(),
        "line",
    )
    private val polylineAttrAdapter: JsonAdapter<PolylineAttr> = moshi.adapter(
        PolylineAttr::class.java,
        emptySet(),
        "polylineAttr",
    )
    private val listOfPolylineItemAdapter: JsonAdapter<List<PolylineItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PolylineItem::class.java,
        ),
        emptySet(),
        "polyline",
    )
    /**
     * width and height share this one string adapter, and neither value is converted to a number.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "width",
    )

    override fun fromJson(reader: JsonReader): ResponseDraw {
        // Each local stays null until its key is read, which lets the checks after endObject
        // detect an absent key.
        var circleAttr: CircleAttr? = null
        var circle: List<CircleItem>? = null
        var lineAttr: LineAttr? = null
        var line: List<LineItem>? = null
        var polylineAttr: PolylineAttr? = null
        var polyline: List<PolylineItem>? = null
        var width: String? = null
        var height: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown top-level keys are skipped whole, including any nested objects or arrays
            // under them.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    circleAttr = circleAttrAdapter.fromJson(reader)
                    // A JSON null for circle_attr fails here; exceptions thrown inside the nested
                    // adapter for a malformed attribute object propagate unchanged out of this
                    // method.
                    if (circleAttr == null) {
                        throw Util.unexpectedNull(
                            "circleAttr",
                            "circle_attr",
                            reader,
                        )
                    }
                }

                1 -> {
                    circle = listOfCircleItemAdapter.fromJson(reader)
                    if (circle == null) {
                        throw Util.unexpectedNull(
                            "circle",
                            "circle",
                            reader,
                        )
                    }
                }

                2 -> {
                    lineAttr = lineAttrAdapter.fromJson(reader)
                    if (lineAttr == null) {
                        throw Util.unexpectedNull(
                            "lineAttr",
                            "line_attr",
                            reader,
                        )
                    }
                }

                3 -> {
                    line = listOfLineItemAdapter.fromJson(reader)
                    if (line == null) {
                        throw Util.unexpectedNull(
                            "line",
                            "line",
                            reader,
                        )
                    }
                }

                4 -> {
                    polylineAttr = polylineAttrAdapter.fromJson(reader)
                    if (polylineAttr == null) {
                        throw Util.unexpectedNull(
                            "polylineAttr",
                            "polyline_attr",
                            reader,
                        )
                    }
                }

                5 -> {
                    // The polyline array is parsed element by element through the PolylineItem
                    // adapter Moshi supplied, so a failure in any single element aborts the whole
                    // response.
                    polyline = listOfPolylineItemAdapter.fromJson(reader)
                    if (polyline == null) {
                        throw Util.unexpectedNull(
                            "polyline",
                            "polyline",
                            reader,
                        )
                    }
                }

                6 -> {
                    width = stringAdapter.fromJson(reader)
                    if (width == null) {
                        throw Util.unexpectedNull(
                            "width",
                            "width",
                            reader,
                        )
                    }
                }

                7 -> {
                    height = stringAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull(
                            "height",
                            "height",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in property order, so a response missing both line and height reports line
        // first, and one containing only width and height fails on circleAttr.
        if (circleAttr == null) {
            throw Util.missingProperty("circleAttr", "circle_attr", reader)
        }
        if (circle == null) {
            throw Util.missingProperty("circle", "circle", reader)
        }
        if (lineAttr == null) {
            throw Util.missingProperty("lineAttr", "line_attr", reader)
        }
        if (line == null) {
            throw Util.missingProperty("line", "line", reader)
        }
        if (polylineAttr == null) {
            throw Util.missingProperty("polylineAttr", "polyline_attr", reader)
        }
        if (polyline == null) {
            throw Util.missingProperty("polyline", "polyline", reader)
        }
        if (width == null) {
            throw Util.missingProperty("width", "width", reader)
        }
        if (height == null) {
            throw Util.missingProperty("height", "height", reader)
        }
        return ResponseDraw(
            circleAttr = circleAttr,
            circle = circle,
            lineAttr = lineAttr,
            line = line,
            polylineAttr = polylineAttr,
            polyline = polyline,
            width = width,
            height = height,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseDraw?) {
        // Null input is refused; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested values go through the same delegates used for reading, so each nested object and
        // array is written with the key names those adapters use.
        writer.beginObject()
        writer.name("circle_attr")
        circleAttrAdapter.toJson(writer, value_.circleAttr)
        writer.name("circle")
        listOfCircleItemAdapter.toJson(writer, value_.circle)
        writer.name("line_attr")
        lineAttrAdapter.toJson(writer, value_.lineAttr)
        writer.name("line")
        listOfLineItemAdapter.toJson(writer, value_.line)
        writer.name("polyline_attr")
        polylineAttrAdapter.toJson(writer, value_.polylineAttr)
        writer.name("polyline")
        listOfPolylineItemAdapter.toJson(writer, value_.polyline)
        writer.name("width")
        stringAdapter.toJson(writer, value_.width)
        writer.name("height")
        stringAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(ResponseDraw)") }
    }
}
