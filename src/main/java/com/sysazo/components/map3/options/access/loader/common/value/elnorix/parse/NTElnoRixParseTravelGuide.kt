package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * NTElnoRixParseのトラベルガイドを表すクラス.
 *
 */
data class NTElnoRixParseTravelGuide(

    @SerializedName("catch_copy")
    val catchCopy: String? = null,

    @SerializedName("travel_guide_image")
    val travelGuideImage: NTElnoRixParseTravelGuideImage? = null
) : Serializable
