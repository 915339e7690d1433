package com.sysazo.local.bike.presentation.webview.deviceaction

import com.sysazo.local.bike.data.Coord
import app.util8.toTokyoDatum
import kotlin.math.roundToInt

internal object DeviceActionCoordinateParser {

    private const val DECIMAL_POINT = "."
    private const val MILLISEC_PER_DEGREE = 3600000.0

    /**
     * 経緯度テキストから座標を解析する。
     * 両方に小数点あり: 度値→ミリ秒値に変換後、東京測地系に変換
     * 両方に小数点なし: ミリ秒値として直接使用
     * 混在: 解析失敗（null）
     */
    fun parse(latText: String?, lonText: String?): Coord? {
        if (latText == null || lonText == null) return null
        val isLatDegree = latText.contains(DECIMAL_POINT)
        val isLonDegree = lonText.contains(DECIMAL_POINT)
        return when {
            isLatDegree && isLonDegree -> parseDegree(latText, lonText)
            !isLatDegree && !isLonDegree -> parseMillisec(latText, lonText)
            else -> null
        }
    }

    private fun parseDegree(latText: String, lonText: String): Coord? {
        val lat = latText.toDoubleOrNull() ?: return null
        val lon = lonText.toDoubleOrNull() ?: return null
        val millisecCoord = Coord(
            lat = (lat * MILLISEC_PER_DEGREE).roundToInt(),
            lon = (lon * MILLISEC_PER_DEGREE).roundToInt(),
        )
        return millisecCoord.toTokyoDatum()
    }

    private fun parseMillisec(latText: String, lonText: String): Coord? {
        val lat = latText.toIntOrNull() ?: return null
        val lon = lonText.toIntOrNull() ?: return null
        return Coord(lat, lon)
    }
}
