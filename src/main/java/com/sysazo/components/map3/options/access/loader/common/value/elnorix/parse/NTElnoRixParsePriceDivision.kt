package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * NTElnoRixParseの料金情報を表すクラス.
 *
 */
data class NTElnoRixParsePriceDivision(

    @SerializedName("from_time")
    val fromTime: String? = null,

    @SerializedName("to_time")
    val toTime: String? = null,

    @SerializedName("day_id")
    val dayIds: List<String>? = null,

    @SerializedName("unit_time")
    val unitTime: String? = null,

    @SerializedName("unit_price")
    val unitPrice: String? = null
) : Serializable
