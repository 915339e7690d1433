/*
 * A straight-line shape running from (x1, y1) to (x2, y2), which passes the shared style fields to
 * the shape base. The class is not a data class, so copy is written by hand: each parameter
 * defaults to the current value, and a fresh instance is returned. Equality stays by identity, so
 * a copy never equals its source.
 */
package com.sysazo.local.bike.data.trafficmap.shape

class TrafficMapDrawShapeLine(
    id: Int,
    pathCode: String,
    fill: String,
    stroke: String,
    opacity: Int,
    strokeWidth: Int,
    strokeLinecap: String,
    strokeLinejoin: String?,
    color: Int,
    val x1: Int,
    val y1: Int,
    val x2: Int,
    val y2: Int,
    regulationCode: String
) : TrafficMapDrawShape(
    id = id,
    pathCode = pathCode,
    fill = fill,
    stroke = stroke,
    opacity = opacity,
    strokeWidth = strokeWidth,
    strokeLinecap = strokeLinecap,
    strokeLinejoin = strokeLinejoin,
    color = color,
    regulationCode = regulationCode
) {

    /**
     * Arguments are passed by position, so their order must match the constructor, where
     * regulationCode comes after the coordinates. A new field must be added in both places.
     */
    fun copy(
        id: Int = this.id,
        pathCode: String = this.pathCode,
        fill: String = this.fill,
        stroke: String = this.stroke,
        opacity: Int = this.opacity,
        strokeWidth: Int = this.strokeWidth,
        strokeLinecap: String = this.strokeLinecap,
        strokeLinejoin: String? = this.strokeLinejoin,
        color: Int = this.color,
        x1: Int = this.x1,
        y1: Int = this.y1,
        x2: Int = this.x2,
        y2: Int = this.y2,
        regulationCode: String = this.regulationCode
    ): TrafficMapDrawShapeLine = TrafficMapDrawShapeLine(
        id, pathCode, fill, stroke, opacity, strokeWidth, strokeLinecap,
        strokeLinejoin, color, x1, y1, x2, y2, regulationCode
    )
}
