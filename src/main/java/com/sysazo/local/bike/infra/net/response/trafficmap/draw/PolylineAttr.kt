/*
 * Holds polyline style values as plain strings, matching LineAttr plus a stroke_linejoin value;
 * the three stroke fields map from snake_case JSON keys.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolylineAttr(
    @Json(name = "stroke_width")
    val strokeWidth: String,
    @Json(name = "stroke_linecap")
    val strokeLinecap: String,
    @Json(name = "stroke_linejoin")
    val strokeLinejoin: String,
    val fill: String,
    val opacity: String,
    val stroke: String,
)
