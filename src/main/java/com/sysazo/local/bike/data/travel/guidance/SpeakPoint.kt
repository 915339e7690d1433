/*
 * Same shape as JudgePoint: two required Int fields, lat and lon.
 */
package com.sysazo.local.bike.data.travel.guidance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeakPoint(
    val lat: Int,
    val lon: Int,
)
