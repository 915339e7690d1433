/*
 * Gson reads a car_regulation JSON object into this class. It holds four optional integer limits
 * and a list of car type strings, and each of them stays null when its key is absent.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * [car_regulation]
 */
internal data class NTElnoRixParseCarRegulation(
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("length")
    val length: Int? = null,
    @SerializedName("weight")
    val weight: Int? = null,
    @SerializedName("car_type")
    val carType: List<String>? = null
) : Serializable {

    /**
     * Prints all five fields in declaration order, and any missing value shows as "null".
     */
    override fun toString(): String =
        "NTElnoRixParseCarRegulation(height=${height}, width=${width}, length=${length}, weight=${weight}, carType=${carType})"
}
