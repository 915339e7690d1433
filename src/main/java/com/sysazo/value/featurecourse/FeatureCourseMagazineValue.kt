package com.sysazo.value.featurecourse

import java.io.Serializable

/**
 * マガジン情報 バリューオブジェクト
 */
data class FeatureCourseMagazineValue(
        val title: String?,
        val releaseDate: String?,
        val siteUrl: String?,
        val imgUrl: String?) : Serializable {
}
