package com.sysazo.value.spotdetail

import java.io.Serializable

/**
 * 観光スポット情報。
 *
 * @property spotCode スポットコード
 * @property areaCodes エリアコード
 * @property travelGuideId 旅行ガイドID
 * @property name スポット名
 * @property tourismGuide 観光ガイド
 */
data class Tourism(
    val spotCode: String,
    val areaCodes: List<String>,
    val travelGuideId: String,
    val name: String,
    val tourismGuide: TourismGuide
) : Serializable
