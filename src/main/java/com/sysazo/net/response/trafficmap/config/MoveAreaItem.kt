/*
 * Response element describing a movable map area, with JSON keys mapped through @SerializedName,
 * which convert() turns into a TrafficMapMoveArea.
 */
package com.sysazo.net.response.trafficmap.config

import com.sysazo.local.bike.data.trafficmap.config.TrafficMapMoveArea as MoveArea
import android.graphics.Point
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * レスポンスデータ、設定情報の要素
 */
@Keep
data class MoveAreaItem(
    @SerializedName("center_coord")
    val centerCoord: Point,
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("area_id")
    val areaId: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("button_coord")
    val buttonCoord: Point?,
    @SerializedName("area_tag")
    val areaTag: String) {

    /**
     * データの変換
     *
     * @return MoveArea
     */
    fun convert(): MoveArea {
        // areaId arrives as a string and is parsed with toInt(), so a non-numeric value such as
        // "a1" throws NumberFormatException, while a null buttonCoord passes through unchanged.
        return MoveArea(centerCoord, areaCode, areaId.toInt(), displayName, buttonCoord, areaTag)
    }
}
