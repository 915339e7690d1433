/*
 * Holds one area that the traffic map can move to, with its center point and tag.
 */
package com.sysazo.local.bike.data.trafficmap.config

import android.graphics.Point

data class TrafficMapMoveArea(
    val centerCoord: Point,
    val areaCode: String,
    val areaId: Int,
    val displayName: String,
    val buttonCoord: Point?,
    val areaTag: String,
)
