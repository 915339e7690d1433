package com.sysazo.local.bike.infra.net.response

import com.sysazo.local.bike.data.weather.Rainfall

/**
 * [RainfallResponse] はコンテンツレスポンスの解析に使用する。
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class RainfallResponse(val items: List<Rainfall>)
