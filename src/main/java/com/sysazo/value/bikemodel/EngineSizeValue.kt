package com.sysazo.value.bikemodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
モーターサイクルのエンジンサイズを保持します。

 */

data class EngineSizeValue @JvmOverloads constructor(

    @JvmField
    @SerializedName("id")

    var engineSizeId: String? = null,

    @JvmField
    @SerializedName("name")

    var engineSizeName: String? = null

) : Serializable
