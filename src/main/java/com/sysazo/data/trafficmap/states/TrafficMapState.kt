package com.sysazo.data.trafficmap.states

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 渋滞・規制マップの全道路区間に関する現在の状況。
 *
 * @param predictedTime 予測時刻(任意)
 * @param serial 渋滞・規制マップの状況のシリアル
 * @param items 道路区間の状況と識別情報
 * @param realTime リアル時刻
 * @param pastTime 過去時刻
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrafficMapState(
    @SerializedName("predicted_time")
    @Json(name = "predicted_time")
    val predictedTime: String? = null,
    val serial: String,
    val items: List<TrafficMapStatePath>,
    @SerializedName("real_time")
    @Json(name = "real_time")
    val realTime: String? = null,
    @SerializedName("past_time")
    @Json(name = "past_time")
    val pastTime: String? = null
)
