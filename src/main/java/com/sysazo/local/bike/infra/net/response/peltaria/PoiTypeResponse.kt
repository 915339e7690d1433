package com.sysazo.local.bike.infra.net.response.peltaria

/**
 * 種類名APIレスポンスクラス
 *
 * @property items 種類名のリスト
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class PoiTypeResponse(val items: List<PoiType>)
