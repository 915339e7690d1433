package com.sysazo.value.featurecourse

import java.io.Serializable

/**
 * ルート情報 バリューオブジェクト
 */
data class FeatureCourseRouteValue(
        val departure: FeatureCourseSpotItemValue?,
        val arrival: FeatureCourseSpotItemValue?,
        val routeShape: MutableList<FeatureCourseShapeItemValue> = mutableListOf()) : Serializable {
}
