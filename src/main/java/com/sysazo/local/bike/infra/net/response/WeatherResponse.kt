/*
 * Wraps the item list of a weather content response; the list defaults to null.
 */
package com.sysazo.local.bike.infra.net.response

import com.sysazo.local.bike.data.weather.WeatherItem

/**
 * [WeatherResponse] はコンテンツレスポンスの解析に使用する。
 */
@Deprecated(
    message = "コンテンツレスポンスパース専用。アプリでは使用禁止です。",
)
data class WeatherResponse(val items: List<WeatherItem>? = null)
