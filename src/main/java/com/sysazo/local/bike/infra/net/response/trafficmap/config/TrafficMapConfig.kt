/*
 * Turns a traffic map area response, whose numbers and colors arrive as strings, into the app's
 * TrafficMapAreaConfig. convert parses each numeric field with toInt and each color with
 * Color.parseColor, and hands the nested base area and move area items to their own convert
 * methods.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.config

import android.graphics.Color

import com.sysazo.local.bike.data.trafficmap.config.TrafficMapAreaConfig
import com.sysazo.local.bike.data.trafficmap.config.TrafficMapMoveArea

import com.google.gson.annotations.SerializedName

/**
 * Every numeric field is a String, so a value such as "12.5" or "abc" makes convert throw
 * NumberFormatException; baseArea, emptyImagePath and moveArea are the only nullable fields.
 */
data class TrafficMapConfig(
    @field:SerializedName("area_id") val areaId: String,
    @field:SerializedName("area_name") val areaName: String,
    @field:SerializedName("area_tag") val areaTag: String,
    @field:SerializedName("area_code") val areaCode: String,
    val row: String,
    val col: String,
    @field:SerializedName("scale_max") val scaleMax: String,
    @field:SerializedName("scale_min") val scaleMin: String,
    @field:SerializedName("base_x") val baseX: String,
    @field:SerializedName("base_y") val baseY: String,
    @field:SerializedName("base_area") val baseArea: BaseArea?,
    @field:SerializedName("data_path") val dataPath: String,
    @field:SerializedName("image_path") val imagePath: String,
    @field:SerializedName("image_zip_path") val imageZipPath: String,
    @field:SerializedName("bg_color") val bgColor: String,
    @field:SerializedName("empty_image_color") val emptyImageColor: String,
    @field:SerializedName("empty_image_path") val emptyImagePath: String? = null,
    @field:SerializedName("move_area") val moveArea: List<MoveAreaItem>? = null,
) {
    /**
     * A null moveArea gives an empty list instead of null, and the items keep their response
     * order.
     */
    private fun convertMoveArea(): List<TrafficMapMoveArea> =
        buildList<TrafficMapMoveArea> { moveArea?.forEach { add(it.convert()) } }.toList()

    /**
     * Arguments are positional, so their order must match TrafficMapAreaConfig's constructor; a
     * color string that Color.parseColor cannot read, for example "red-ish", throws
     * IllegalArgumentException.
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
