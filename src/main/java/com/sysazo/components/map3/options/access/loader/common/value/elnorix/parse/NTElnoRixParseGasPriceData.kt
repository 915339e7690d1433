/*
 * Gson reads one price entry into this class: an integer price and its timestamp, kept as a raw
 * string, both nullable.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * [regular, premium, diesel]
 */
data class NTElnoRixParseGasPriceData(
    @SerializedName("price")
    val price: Int?,
    @SerializedName("timestamp")
    val timestamp: String?
) : Serializable {

    /**
     * A missing value prints as "null".
     */
    override fun toString(): String =
        "NTElnoRixParseGasPriceData(price=${price}, timestamp=${timestamp})"
}
