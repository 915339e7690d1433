package com.sysazo.net.response.trafficmap.config

import androidx.annotation.Keep

/**
 * レスポンスデータ、設定情報
 */
@Keep
data class ResponseConfig(val config: List<TrafficMapConfig>)
