package com.sysazo.net.response.trafficmap.color

import Pe.g_2
import androidx.annotation.Keep

/**
 * レスポンスデータ、カラー情報
 */
@g_2(generateAdapter = true)
@Keep
data class ResponseColor(val color: List<TrafficMapColorItem>)
