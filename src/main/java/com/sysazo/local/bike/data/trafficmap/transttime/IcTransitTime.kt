/*
 * Holds one path code with an optional transit time value.
 */
package com.sysazo.local.bike.data.trafficmap.transttime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcTransitTime(
    val pathCode: String,
    val transitTime: Int?,
)
