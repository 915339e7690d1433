package com.sysazo.value.bikemodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * BikeModelMetaDataクラス
 *
 *
 * バイクメタデータ情報
 *
 */
data class BikeModelMetaData(
        /** バージョン  */
        @SerializedName("version")
        var version: Int = 0,
        /** 排気量リスト  */
        @SerializedName("engineSizeList")
        var engineSizeList: List<EngineSizeValue>? = null,
        /** メーカーリスト  */
        @SerializedName("makerList")
        var makerList: List<BikeMakerValue>? = null) : Serializable
