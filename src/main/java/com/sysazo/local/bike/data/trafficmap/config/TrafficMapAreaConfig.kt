/*
 * Holds one map area's settings: ids and names, row and col, scale bounds, base coordinates, an
 * optional base rectangle, resource paths and colors. emptyImagePath and moveArea default to null.
 */
package com.sysazo.local.bike.data.trafficmap.config

data class TrafficMapAreaConfig(
    val areaId: Int,
    val areaName: String,
    val areaTag: String,
    val areaCode: String,
    val row: Int,
    val col: Int,
    val scaleMax: Int,
    val scaleMin: Int,
    val baseX: Int,
    val baseY: Int,
    val baseArea: TrafficMapBaseArea?,
    val dataPath: String,
    val imagePath: String,
    val imageZipPath: String,
    val bgColor: Int,
    val emptyImageColor: Int,
    val emptyImagePath: String? = null,
    val moveArea: List<TrafficMapMoveArea>? = null
)
