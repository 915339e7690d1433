package com.sysazo.local.bike.infra.net.response.trafficmap.config

import android.graphics.Color

import com.sysazo.local.bike.data.trafficmap.config.TrafficMapAreaConfig
import com.sysazo.local.bike.data.trafficmap.config.TrafficMapMoveArea

import mh.c_2

/**
 * baseArea, emptyImagePath and moveArea may be absent; every other field is required.
 */
data class TrafficMapConfig(
    @field:c_2("area_id") val areaId: String,
    @field:c_2("area_name") val areaName: String,
    @field:c_2("area_tag") val areaTag: String,
    @field:c_2("area_code") val areaCode: String,
    val row: String,
    val col: String,
    @field:c_2("scale_max") val scaleMax: String,
    @field:c_2("scale_min") val scaleMin: String,
    @field:c_2("base_x") val baseX: String,
    @field:c_2("base_y") val baseY: String,
    @field:c_2("base_area") val baseArea: BaseArea?,
    @field:c_2("data_path") val dataPath: String,
    @field:c_2("image_path") val imagePath: String,
    @field:c_2("image_zip_path") val imageZipPath: String,
    @field:c_2("bg_color") val bgColor: String,
    @field:c_2("empty_image_color") val emptyImageColor: String,
    @field:c_2("empty_image_path") val emptyImagePath: String? = null,
    @field:c_2("move_area") val moveArea: List<MoveAreaItem>? = null,
) {
    /**
     * A missing moveArea gives an empty list rather than null.
     */
    private fun convertMoveArea(): List<TrafficMapMoveArea> =
        buildList<TrafficMapMoveArea> { moveArea?.forEach { add(it.convert()) } }.toList()

    /**
     * Numeric fields arrive as strings and are parsed here, so a non-numeric value throws
     * NumberFormatException. A colour string that Color.parseColor cannot read throws
     * IllegalArgumentException, so the whole config fails to convert.
     */
    fun convert(): TrafficMapAreaConfig = TrafficMapAreaConfig(
        areaId.toInt(),
        areaName,
        areaTag,
        areaCode,
        row.toInt(),
        col.toInt(),
        scaleMax.toInt(),
        scaleMin.toInt(),
        baseX.toInt(),
        baseY.toInt(),
        baseArea?.convert(),
        dataPath,
        imagePath,
        imageZipPath,
        Color.parseColor(bgColor),
        Color.parseColor(emptyImageColor),
        emptyImagePath,
        convertMoveArea(),
    )
}
