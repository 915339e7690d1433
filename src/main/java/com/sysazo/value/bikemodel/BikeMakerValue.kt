package com.sysazo.value.bikemodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * BikeMakerValueクラス
 *
 *
 * メーカー情報
 *
 */
data class BikeMakerValue(
        /** メーカーID  */
        @SerializedName("id")
        public var makerId: String? = null,
        /** メーカー名  */
        @SerializedName("name")
        public var makerName: String? = null) : Serializable
