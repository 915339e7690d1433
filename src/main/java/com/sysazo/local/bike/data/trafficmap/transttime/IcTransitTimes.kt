/*
 * Wraps the list of time-range entries read under timeRangeItems.
 */
package com.sysazo.local.bike.data.trafficmap.transttime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcTransitTimes(
    val timeRangeItems: List<TimeRangeIcTransitTime>,
)
