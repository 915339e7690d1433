package com.sysazo.value.featurecourse

import java.io.Serializable

/**
 * 注意情報 バリューオブジェクト
 */
data class FeatureCourseCautionValue(
        val title: String?,
        val message: String?) : Serializable {
}
