package com.sysazo.local.bike.data.trafficmap.accident

/**
 * An accident regulation placed on the traffic map: the regulation's path codes and the map
 * position (x, y) of the start of a shape line it begins on.
 */
data class TrafficMapAccidentInfo(
    val startPathCodes: List<String>,
    val pathCodes: List<String>,
    val x: Int,
    val y: Int,
)
