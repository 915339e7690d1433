package com.sysazo.value.featurecourse

import java.io.Serializable

/**
 * リンク情報 バリューオブジェクト
 */
data class FeatureCourseLinkValue(
        val label: String?,
        val url: String?) : Serializable {
}
