package com.sysazo.value.spotdetail

import java.io.Serializable

/**
 * 観光ガイド画像。
 *
 * @property url URL
 * @property caption 説明文
 */
data class TourismGuideImage(
    val url: String?,
    val caption: String?
) : Serializable
