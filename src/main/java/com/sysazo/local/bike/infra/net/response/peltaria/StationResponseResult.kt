/*
 * Wraps a StationResponse under a single required "result" property.
 */
package com.sysazo.local.bike.infra.net.response.peltaria

@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class StationResponseResult(
    val result: StationResponse,
)
