package com.sysazo.value.featurecourse

import java.io.Serializable

/**
 * Shape情報 バリューオブジェクト
 */
data class FeatureCourseShapeItemValue(
        val lon: String?,
        val lat: String?,
        var addSpot: Boolean = false,
        val title: String?,
        val id: Int = -1) : Serializable {
}
