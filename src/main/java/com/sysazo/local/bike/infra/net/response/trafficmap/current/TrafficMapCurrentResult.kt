/*
 * Holds the top-level parsed object whose one required items list carries TrafficMapCurrent
 * entries.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.current

import com.sysazo.local.bike.data.trafficmap.current.TrafficMapCurrent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class TrafficMapCurrentResult(
    val items: List<TrafficMapCurrent>
)
