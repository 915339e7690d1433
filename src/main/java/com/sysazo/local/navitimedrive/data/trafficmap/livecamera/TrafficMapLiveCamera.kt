/*
 * Moshi model of one traffic-map live camera, read from snake_case JSON keys; isMtv and isYoutube
 * classify the camera only by the prefix of its id.
 */
package com.sysazo.local.navitimedrive.data.trafficmap.livecamera

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapLiveCamera(
    @Json(name = "area_tag")
    val areaTag: String,
    @Json(name = "path_code")
    val pathCode: String,
    @Json(name = "coordinate_x")
    val coordX: Double,
    @Json(name = "coordinate_y")
    val coordY: Double,
    @Json(name = "angle")
    val angle: Int,
    @Json(name = "livecam")
    val id: String,
) {
    val isMtv: Boolean
        get() = id.startsWith("mtv_")
    val isYoutube: Boolean
        get() = id.startsWith("youtube_")
}
