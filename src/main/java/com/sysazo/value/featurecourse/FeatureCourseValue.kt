package com.sysazo.value.featurecourse

import java.io.Serializable

/**
 * 特集コース詳細に必要なデータをまとめたクラス.
 */
data class FeatureCourseValue(
        val title: String?,
        val description: String?,
        val routeImgUrl: String?,
        // スポット一覧
        val spotList: List<FeatureCourseSpotItemValue> = ArrayList(),
        // マガジン情報
        val magazinInfo: FeatureCourseMagazineValue?,
        // ルート情報(正順)
        val normal: FeatureCourseRouteValue?,
        // ルート情報(逆順)
        val reverse: FeatureCourseRouteValue?,
        // リンク一覧
        val link: FeatureCourseLinkValue?,
        // 必要情報
        val caution: FeatureCourseCautionValue?
): Serializable
