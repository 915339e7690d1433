/*
 * Groups the IcTransitTime entries that share a single time string.
 */
package com.sysazo.local.bike.data.trafficmap.transttime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRangeIcTransitTime(
    val time: String,
    val items: List<IcTransitTime>,
)
