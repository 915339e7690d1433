/*
 * Holds one line entry as strings and turns it, with a LineAttr and an area tag, into a
 * TrafficMapShapeLine.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeLine
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItem(
    val id: String,
    val y1: String,
    val x1: String,
    val y2: String,
    val x2: String,
) {
    /**
     * id goes in twice: parsed with toInt, so "12" gives 12 and a non-numeric id throws
     * NumberFormatException, and again as text; the first argument is a fixed 0 and the ninth is
     * null.
     */
    fun convert(areaTag: String, attr: LineAttr): TrafficMapShapeLine {
        return TrafficMapShapeLine(
            0,
            id.toInt(),
            id,
            areaTag,
            attr.fill,
            attr.stroke,
            attr.strokeWidth,
            attr.strokeLinecap,
            null,
            attr.opacity,
            x1,
            y1,
            x2,
            y2
        )
    }
}
