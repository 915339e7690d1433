package com.sysazo.local.bike.infra.net.response.peltaria

import com.sysazo.local.bike.data.peltaria.SpotAddressCount

/**
 * 市区町村候補数取得APIレスポンスクラス
 *
 * @property items 市区町村の個数リスト
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class AddressCountResponse(val items: List<SpotAddressCount>)
