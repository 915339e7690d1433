/*
 * Holds one traffic map reading, with its center position, identifiers and an integer car angle,
 * read from JSON.
 */
package com.sysazo.local.bike.data.trafficmap.current

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapCurrent(
    val pathCodeCenterPosX: Double,
    val pathCodeCenterPosY: Double,
    val pathCode: String,
    val meshNo: String,
    val areaTag: String,
    val linkNo: String,
    val carAngle: Int
)
