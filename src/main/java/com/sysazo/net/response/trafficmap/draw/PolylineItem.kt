/*
 * Pairs one polyline's id and point string with the shared PolylineAttr and an area tag to build a
 * TrafficMapPolyline.
 */
package com.sysazo.net.response.trafficmap.draw

import json.JsonClassAnnotation
import trafficmap.TrafficMapPolyline

@JsonClassAnnotation(generateAdapter = true)
data class PolylineItem(
        val id: String,
        val points: String
) {
    /**
     * id.toInt() throws NumberFormatException unless id is a decimal integer.
     */
    fun convert(areaTag: String, attr: PolylineAttr): TrafficMapPolyline = TrafficMapPolyline(
            0,
            id.toInt(),
            id,
            areaTag,
            attr.fill,
            attr.stroke,
            attr.strokeWidth,
            attr.strokeLinecap,
            attr.strokeLinejoin,
            attr.opacity,
            points
    )
}
