/*
 * Holds a serial with the shapes to draw for each TrafficMapTime.
 */
package com.sysazo.local.bike.data.trafficmap.info

import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDraw

data class TrafficMapInfo(
    val serial: String,
    val drawShapeMap: Map<TrafficMapTime, List<TrafficMapDraw>>,
)
