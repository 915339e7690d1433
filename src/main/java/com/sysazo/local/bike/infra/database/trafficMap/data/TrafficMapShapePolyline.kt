/*
 * Holds a stored polyline shape as raw strings and turns it into a drawable shape for the traffic
 * map.
 */
package com.sysazo.local.bike.infra.database.trafficMap.data

import android.graphics.Color
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDrawShapePolyline

class TrafficMapShapePolyline(
    val uniqueId: Int,
    val id: Int,
    val pathCode: String,
    val areaTag: String,
    val fill: String,
    val stroke: String,
    val strokeWidth: String,
    val strokeLinecap: String,
    val strokeLinejoin: String,
    val opacity: String,
    val points: String,
) {
    /**
     * opacity and strokeWidth must be integer text, or toInt throws NumberFormatException. rgb
     * must be a color that Color.parseColor accepts, such as "#FF0000", or it throws
     * IllegalArgumentException. uniqueId and areaTag are not passed to the result.
     */
    fun convert(rgb: String, regulationCode: String): TrafficMapDrawShapePolyline =
        TrafficMapDrawShapePolyline(
            id,
            pathCode,
            fill,
            stroke,
            opacity.toInt(),
            strokeWidth.toInt(),
            strokeLinecap,
            strokeLinejoin,
            Color.parseColor(rgb),
            points,
            regulationCode,
        )
}
