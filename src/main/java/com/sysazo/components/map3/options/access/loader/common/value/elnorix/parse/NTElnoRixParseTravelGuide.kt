package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import mh.c_2

/**
 * NTElnoRixParseのトラベルガイドを表すクラス.
 *
 */
data class NTElnoRixParseTravelGuide(

    @c_2("catch_copy")
    val catchCopy: String? = null,

    @c_2("travel_guide_image")
    val travelGuideImage: NTElnoRixParseTravelGuideImage? = null
) : Serializable
