package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import mh.c_2

/**
 * NTElnoRixParseのトラベルガイドの画像を表すクラス.
 *
 */
data class NTElnoRixParseTravelGuideImage(

    @c_2("url")
    val url: String? = null,

    @c_2("webp_url")
    val webpUrl: String? = null
) : Serializable
