package com.sysazo.net.response.trafficmap.color

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * レスポンスデータ、カラー情報
 */
@JsonClass(generateAdapter = true)
@Keep
data class ResponseColor(val color: List<TrafficMapColorItem>)
