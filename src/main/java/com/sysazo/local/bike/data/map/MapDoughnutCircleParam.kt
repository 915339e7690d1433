/*
 * Parameters for a ring around a coordinate: two radii, edge width and colors given as resource
 * IDs.
 */
package com.sysazo.local.bike.data.map

import com.sysazo.local.bike.data.Coord

data class MapDoughnutCircleParam(
    val centerLocation: Coord,
    val innerCircleRadius: Float,
    val outerCircleRadius: Float,
    val centerColorResId: Int,
    val edgeColorResId: Int,
    val edgeWidth: Float
)
