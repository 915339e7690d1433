package com.sysazo.value.spotdetail

import java.io.Serializable

/**
 * 観光ガイドWebp画像。
 *
 * @property url URL
 * @property caption 説明文
 */
data class TourismGuideWebpImage(
    val url: String?,
    val caption: String?
) : Serializable
