package com.sysazo.value.spotdetail

import java.io.Serializable

/**
 * 観光ガイド。
 *
 * @property header ヘッダ
 * @property body 本文
 */
data class TourismGuide(
    val header: String?,
    val body: TourismGuideBody?
) : Serializable
