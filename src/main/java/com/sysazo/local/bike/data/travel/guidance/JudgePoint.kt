/*
 * Pairs two required Int coordinates, lat and lon, with no defaults.
 */
package com.sysazo.local.bike.data.travel.guidance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JudgePoint(
    val lat: Int,
    val lon: Int,
)
