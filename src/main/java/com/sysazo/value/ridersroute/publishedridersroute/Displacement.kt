package com.sysazo.value.ridersroute.publishedridersroute

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 排気量.
 */
data class Displacement(

    /** ID. */
    val id: String?,

    /** 表示名. */
    @SerializedName("display_text") val displayText: String?,

    /** バイク車種. */
    @SerializedName("model_type") val modelType: String?,

    /** 中間値. */
    @SerializedName("median_value") val medianValue: Int?,

    /** 最大値. */
    @SerializedName("max_value") val maxValue: Int?,

    /** 最小値. */
    @SerializedName("min_value") val minValue: Int?

) : Serializable
