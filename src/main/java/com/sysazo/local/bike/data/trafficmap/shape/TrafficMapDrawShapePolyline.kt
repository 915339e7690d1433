/*
 * A multi-segment shape whose vertices arrive as one points string, with the style fields passed
 * to the shape base. Unlike the line shape, it requires a non-null strokeLinejoin and has no copy
 * helper.
 */
package com.sysazo.local.bike.data.trafficmap.shape

class TrafficMapDrawShapePolyline(
    id: Int,
    pathCode: String,
    fill: String,
    stroke: String,
    opacity: Int,
    strokeWidth: Int,
    strokeLinecap: String,
    strokeLinejoin: String,
    color: Int,
    val points: String,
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
)
