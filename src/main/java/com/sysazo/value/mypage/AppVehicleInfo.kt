package com.sysazo.value.mypage

import com.google.gson.annotations.SerializedName

/**
 * マイガレージリスト更新リクエスト用の車両情報
 */
data class AppVehicleInfo(
        @SerializedName("garageId")
        val garageId: String,
        @SerializedName("modelId")
        val modelId: String,
        @SerializedName("modelName")
        val modelName: String,
        @SerializedName("engineSize")
        val engineSize: String?
)
