package com.sysazo.net.response.trafficmap.color

import Pe.e_2
import Pe.g_2
import androidx.annotation.Keep
import mapcolor.ShapeColor

/**
 * レスポンスデータ、カラー情報の要素
 */
@g_2(generateAdapter = true)
@Keep
data class TrafficMapColorItem(@e_2(name = "state_code") val stateCode: String, val rgb: String) {

    /**
     * データの変換
     */
    fun convertShapeColor(): ShapeColor {
        // The first argument is always 0. The state code and rgb are passed through unchanged.
        return ShapeColor(0, stateCode, rgb)
    }
}
