package com.sysazo.local.bike.data.traffic

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo.TrafficCode
import kotlinx.parcelize.Parcelize

/**
 * 交通情報(渋滞・規制)
 *
 * @property roadName 路線名
 * @property from 始点
 * @property to 終点
 * @property congestion 渋滞
 * @property cause 原因
 * @property regulation 規制
 * @property direction 方向
 * @property time 通過時間
 * @property distance 距離
 * @property periods 期間
 * @property pathCodes 路線コード
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TrafficInfo(
    @Json(name = "road_name") val roadName: String? = null,
    val from: TrafficPoint? = null,
    val to: TrafficPoint? = null,
    val congestion: TrafficCode? = null,
    val cause: TrafficCode? = null,
    val regulation: TrafficCode? = null,
    val direction: String? = null,
    val time: Int? = null,
    val distance: Int? = null,
    val periods: List<TrafficPeriod>? = null,
    @Json(name = "path_codes") val pathCodes: List<String>? = null,
) : Parcelable
