/*
 * Holds one area's map settings as Gson reads them from JSON, with every number and color kept as
 * text, and turns them into the local area model. convert() parses the numeric text with toInt and
 * colors with Color.parseColor, and hands the base area and move areas to their own convert
 * methods.
 */
package com.sysazo.net.response.trafficmap.config

import com.sysazo.local.bike.data.trafficmap.config.TrafficMapMoveArea as MoveArea
import com.sysazo.local.bike.data.trafficmap.config.TrafficMapAreaConfig as TrafficMapArea

import android.graphics.Color

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TrafficMapConfig(
    @SerializedName("area_id") val areaId: String,
    @SerializedName("area_name") val areaName: String,
    @SerializedName("area_tag") val areaTag: String,
    @SerializedName("area_code") val areaCode: String,
    val row: String,
    val col: String,
    @SerializedName("scale_max") val scaleMax: String,
    @SerializedName("scale_min") val scaleMin: String,
    @SerializedName("base_x") val baseX: String,
    @SerializedName("base_y") val baseY: String,
    @SerializedName("base_area") val baseArea: BaseArea?,
    @SerializedName("data_path") val dataPath: String,
    @SerializedName("image_path") val imagePath: String,
    @SerializedName("image_zip_path") val imageZipPath: String,
    @SerializedName("bg_color") val bgColor: String,
    @SerializedName("empty_image_color") val emptyImageColor: String,
    @SerializedName("empty_image_path") val emptyImagePath: String? = null,
    @SerializedName("move_area") val moveArea: List<MoveAreaItem>? = null,
) {

    /**
     * Throws NumberFormatException on text like "12.5" or "", and IllegalArgumentException on an
     * unknown color string. The arguments are passed by position, so their order must match the
     * constructor.
     */
    fun convert(): TrafficMapArea {
        return TrafficMapArea(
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
            convertMoveArea()
        )
    }

    /**
     * A missing or null move_area gives an empty list, never null, and items keep their JSON
     * order.
     */
    private fun convertMoveArea(): List<MoveArea> {
        val moveList: MutableList<MoveArea> = ArrayList()
        moveArea?.forEach { moveList.add(it.convert()) }
        return moveList.toList()
    }
}
