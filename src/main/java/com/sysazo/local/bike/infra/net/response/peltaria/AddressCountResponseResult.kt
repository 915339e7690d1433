package com.sysazo.local.bike.infra.net.response.peltaria

/**
 * 市区町村候補数取得APIレスポンスクラス
 *
 * @property result 市区町村候補数取得APIレスポンスの独自オブジェクト
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class AddressCountResponseResult(val result: AddressCountResponse)
