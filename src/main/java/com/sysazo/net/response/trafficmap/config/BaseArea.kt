package com.sysazo.net.response.trafficmap.config

import com.sysazo.local.bike.data.trafficmap.config.TrafficMapBaseArea as IntArea
import androidx.annotation.Keep

/**
 * レスポンスデータ、設定情報の要素
 */
@Keep
data class BaseArea(val y1: String, val y2: String, val x1: String, val x2: String) {
    /**
     * データの変換
     */
    fun convert(): IntArea =
        IntArea(y1.toInt(), y2.toInt(), x1.toInt(), x2.toInt())
}
