/*
 * Gson maps a max_price_division entry here: from and to times as unparsed strings plus the day_id
 * list, each null when absent.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * [max_price_division]
 */
internal data class NTElnoRixParseMaxPriceDivision(
    @SerializedName("from_time")
    val fromTime: String? = null,
    @SerializedName("to_time")
    val toTime: String? = null,
    @SerializedName("day_id")
    val dayIds: List<String>? = null
) : Serializable {

    /**
     * dayIds prints in list form, e.g. "dayIds=[a, b]".
     */
    override fun toString(): String =
        "NTElnoRixParseMaxPriceDivision(fromTime=${fromTime}, toTime=${toTime}, dayIds=${dayIds})"
}
