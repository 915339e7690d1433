package com.sysazo.data.trafficmap.states

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 渋滞・規制マップの道路区間に関する状況と識別情報。
 *
 * @param pathCodes 状況の変化した道路区間を分割した区間ごとのコードの配列
 * @param condition 道路区間の状況
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrafficMapStatePath(
    @SerializedName("path_codes")
    @Json(name = "path_codes")
    val pathCodes: List<String>,
    @SerializedName("status")
    @Json(name = "status")
    val condition: TrafficMapCondition
)
