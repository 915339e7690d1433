package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import mh.c_2

/**
 * NTElnoRixParseの料金情報を表すクラス.
 *
 */
data class NTElnoRixParsePriceDivision(

    @c_2("from_time")
    val fromTime: String? = null,

    @c_2("to_time")
    val toTime: String? = null,

    @c_2("day_id")
    val dayIds: List<String>? = null,

    @c_2("unit_time")
    val unitTime: String? = null,

    @c_2("unit_price")
    val unitPrice: String? = null
) : Serializable
