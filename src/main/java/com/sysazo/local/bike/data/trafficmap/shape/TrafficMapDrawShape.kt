/*
 * Sealed base holding the style and regulation fields that the line and polyline shapes share;
 * strokeLinejoin is the only nullable field.
 */
package com.sysazo.local.bike.data.trafficmap.shape

sealed class TrafficMapDrawShape(
    val id: Int,
    val pathCode: String,
    val fill: String,
    val stroke: String,
    val opacity: Int,
    val strokeWidth: Int,
    val strokeLinecap: String,
    val strokeLinejoin: String?,
    val color: Int,
    val regulationCode: String
) : TrafficMapDraw()
