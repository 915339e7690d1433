package com.sysazo.local.bike.infra.net.response

import com.sysazo.local.bike.data.stargazing.StargazingItem

/**
 * [StargazingResponse] はコンテンツレスポンスの解析に使用する。
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class StargazingResponse(val items: List<StargazingItem>? = null)
