/*
 * Holds the integer bounds x1, x2, y1 and y2 used as TrafficMapAreaConfig.baseArea.
 */
package com.sysazo.local.bike.data.trafficmap.config

data class TrafficMapBaseArea(
    val y1: Int,
    val y2: Int,
    val x1: Int,
    val x2: Int
)
