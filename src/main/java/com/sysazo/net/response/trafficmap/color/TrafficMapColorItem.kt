/*
 * Colour entry parsed by Moshi that pairs the JSON "state_code" with an rgb string and converts
 * into the map's ShapeColor.
 */
package com.sysazo.net.response.trafficmap.color

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import mapcolor.ShapeColor

/**
 * レスポンスデータ、カラー情報の要素
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrafficMapColorItem(@Json(name = "state_code") val stateCode: String, val rgb: String) {

    /**
     * データの変換
     */
    fun convertShapeColor(): ShapeColor {
        // Passes stateCode and rgb through unchanged, with 0 as the first argument.
        return ShapeColor(0, stateCode, rgb)
    }
}
