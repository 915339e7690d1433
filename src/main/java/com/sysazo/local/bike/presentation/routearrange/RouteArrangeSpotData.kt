package com.sysazo.local.bike.presentation.routearrange

import com.sysazo.components.common.location.NTGeoLocation

/**
 * ルートアレンジのスポットデータ
 *
 * @property location 経緯度座標
 * @property name スポット名
 * @property address スポットの住所
 * @property spotType スポット種別
 * @property viaIndex 経由地インデックス（0始まり、未設定時は -1）
 * @property precedingViaCount このスポットより前の経由地数（既存+追加）
 */
data class RouteArrangeSpotData(
    val location: NTGeoLocation,
    val name: String,
    val address: String = "",
    val spotType: RouteArrangeSpotType,
    val viaIndex: Int = -1,
    val precedingViaCount: Int = 0
)
