package com.sysazo.value.featurecourse

import java.io.Serializable

/**
 * Spot情報 バリューオブジェクト
 */
data class FeatureCourseSpotItemValue(
        val title: String?,
        val detail: String?,
        val lon: String?,
        val lat: String?,
        val spotImg: String?,
        val phone: String?,
        val site: String?,
        val id: Int=0) : Serializable {
}
