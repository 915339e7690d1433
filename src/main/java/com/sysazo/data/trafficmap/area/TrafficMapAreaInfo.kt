package com.sysazo.data.trafficmap.area

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * 渋滞・規制マップの管理対象であることを表す情報。
 *
 * @param area エリアコード
 * @param lon 経度
 * @param lat 緯度
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrafficMapAreaInfo(
    val area: String,
    val lon: String,
    val lat: String
)
