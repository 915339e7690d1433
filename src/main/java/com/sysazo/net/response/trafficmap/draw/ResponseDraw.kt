/*
 * Maps the draw response JSON: for circles, lines and polylines, one shared attribute object plus
 * an item list, and width and height as strings.
 */
package com.sysazo.net.response.trafficmap.draw

import json.JsonClassAnnotation
import json.JsonNameAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class ResponseDraw(
        @JsonNameAnnotation(name = "circle_attr") val circleAttr: CircleAttr,
        val circle: List<CircleItem>,
        @JsonNameAnnotation(name = "line_attr") val lineAttr: LineAttr,
        val line: List<LineItem>,
        @JsonNameAnnotation(name = "polyline_attr") val polylineAttr: PolylineAttr,
        val polyline: List<PolylineItem>,
        val width: String,
        val height: String
)
