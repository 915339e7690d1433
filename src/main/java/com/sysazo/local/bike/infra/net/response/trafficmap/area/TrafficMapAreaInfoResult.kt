/*
 * Wraps a TrafficMapAreaInfo under a required "result" key; Moshi pairs this class with
 * TrafficMapAreaInfoResultJsonAdapter.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.area

import com.sysazo.local.bike.data.trafficmap.area.TrafficMapAreaInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class TrafficMapAreaInfoResult(
    val result: TrafficMapAreaInfo,
)
