package com.sysazo.data.trafficmap.states

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * 渋滞・規制マップの道路区間の状況。
 *
 * @param code 状況ID
 * @param name 道路区間の状況を表す表示名
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrafficMapCondition(
    val code: String,
    val name: String
)
