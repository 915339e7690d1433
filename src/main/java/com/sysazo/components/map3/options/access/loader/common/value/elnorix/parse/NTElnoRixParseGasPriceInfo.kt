package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * [gas_price, gas_members_price]
 *
 * @param regular 通常
 * @param premium 高級
 * @param diesel 軽油
 */
data class NTElnoRixParseGasPriceInfo(
    @SerializedName("regular")
    val regular: NTElnoRixParseGasPriceData?,
    @SerializedName("premium")
    val premium: NTElnoRixParseGasPriceData?,
    @SerializedName("diesel")
    val diesel: NTElnoRixParseGasPriceData?
) : Serializable {

    /**
     * Each grade is rendered by NTElnoRixParseGasPriceData.toString, so the output nests, e.g.
     * "regular=NTElnoRixParseGasPriceData(price=150, timestamp=null)".
     */
    override fun toString(): String =
        "NTElnoRixParseGasPriceInfo(regular=${regular}, premium=${premium}, diesel=${diesel})"
}
