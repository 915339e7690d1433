/*
 * Holds one polyline entry of the draw response and maps it, together with the shared polyline
 * attributes and an area tag, onto a TrafficMapShapePolyline record.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapePolyline
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolylineItem(
    val id: String,
    val points: String,
) {
    /**
     * id.toInt() throws NumberFormatException for a non-numeric id such as "a1"; for "12" the
     * record gets 12 and also the text "12". Arguments are positional, so their order must match
     * the record's constructor, which puts fill and stroke before strokeWidth.
     */
    fun convert(areaTag: String, attr: PolylineAttr): TrafficMapShapePolyline {
        return TrafficMapShapePolyline(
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
            points,
        )
    }
}
