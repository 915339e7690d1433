package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * [gas_prices]
 */
internal data class NTElnoRixParseGasPrices(
    @SerializedName("gas_price")
    val gasPrice: NTElnoRixParseGasPriceInfo?,
    @SerializedName("gas_members_price")
    val gasMembersPrice: NTElnoRixParseGasPriceInfo?
) : Serializable {

    /**
     * Nests two levels deep through NTElnoRixParseGasPriceInfo, so a missing block prints
     * "gasPrice=null".
     */
    override fun toString(): String =
        "NTElnoRixParseGasPrices(gasPrice=${gasPrice}, gasMembersPrice=${gasMembersPrice})"
}
