package com.sysazo.local.bike.infra.net.response.trafficmap.state

import com.sysazo.local.bike.data.trafficmap.states.TrafficMapState
import com.squareup.moshi.JsonClass

/**
 * 交通マップ状態レスポンス
 *
 * コンテンツレスポンスパース専用。アプリでは使用禁止です。
 * @property states 状態のリスト
 */
@Deprecated(message = "コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class TrafficMapStateResponse(
    val states: List<TrafficMapState> = emptyList()
)
