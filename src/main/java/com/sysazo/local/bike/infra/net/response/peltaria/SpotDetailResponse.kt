package com.sysazo.local.bike.infra.net.response.peltaria

import com.sysazo.local.bike.data.Spot

/**
 * スポット詳細APIレスポンスクラス
 *
 * @property items コンテンツAPIのレスポンス格納用オブジェクト(リスト)
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class SpotDetailResponse(val items: List<Spot>)
