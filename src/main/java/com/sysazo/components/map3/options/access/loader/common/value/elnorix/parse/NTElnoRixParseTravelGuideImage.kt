package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * NTElnoRixParseのトラベルガイドの画像を表すクラス.
 *
 */
data class NTElnoRixParseTravelGuideImage(

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("webp_url")
    val webpUrl: String? = null
) : Serializable
