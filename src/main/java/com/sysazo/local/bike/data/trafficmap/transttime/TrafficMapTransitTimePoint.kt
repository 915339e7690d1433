package com.sysazo.local.bike.data.trafficmap.transttime

/**
 * An IC-to-IC transit time placed on the traffic map: the section's path code, its transit time (null when there is
 * none) and the map coordinates where the traffic map draws it.
 */
data class TrafficMapTransitTimePoint(
    val pathCode: String,
    val transitTime: Int?,
    val x: Int,
    val y: Int,
)
