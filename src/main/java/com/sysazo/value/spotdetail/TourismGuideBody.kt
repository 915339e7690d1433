package com.sysazo.value.spotdetail

import java.io.Serializable

/**
 * 観光ガイドの本文。
 *
 * @property image 画像
 * @property webpImage Webp画像
 * @property text 本文
 */
data class TourismGuideBody(
    val image: TourismGuideImage?,
    val webpImage: TourismGuideWebpImage?,
    val text: String?
) : Serializable
