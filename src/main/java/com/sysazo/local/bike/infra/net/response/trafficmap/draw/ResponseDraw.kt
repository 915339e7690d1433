/*
 * Models the top-level draw response: attribute objects for circles, lines and polylines, each
 * paired with its list of items, plus width and height kept as strings.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseDraw(
    @Json(name = "circle_attr")
    val circleAttr: CircleAttr,
    val circle: List<CircleItem>,
    @Json(name = "line_attr")
    val lineAttr: LineAttr,
    val line: List<LineItem>,
    @Json(name = "polyline_attr")
    val polylineAttr: PolylineAttr,
    val polyline: List<PolylineItem>,
    val width: String,
    val height: String,
)
