package com.sysazo.value.traffic

import com.google.gson.annotations.SerializedName

/**
 * 渋滞・工事情報.
 *
 * @param roadName 路線名
 * @param from 開始地点
 * @param to 終了地点
 * @param congestion 渋滞・混み具合
 * @param cause 原因
 * @param regulation 規制
 * @param direction 方向
 * @param time 時間
 * @param distance 距離
 * @param periods 期間
 * @param pathCodes パスコード一覧
 */
data class TrafficTextInfo(
    @SerializedName("road_name")
    val roadName: String? = null,
    val from: TrafficTextPoint? = null,
    val to: TrafficTextPoint? = null,
    val congestion: TrafficTextCode? = null,
    val cause: TrafficTextCode? = null,
    val regulation: TrafficTextCode? = null,
    val direction: String? = null,
    val time: Int? = null,
    val distance: Int? = null,
    val periods: List<TrafficTextPeriod>? = null,
    @SerializedName("path_codes")
    val pathCodes: List<String>? = null
)
