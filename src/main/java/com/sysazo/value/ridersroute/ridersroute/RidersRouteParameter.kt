package com.sysazo.value.ridersroute.ridersroute

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * ライダーズルート検索条件
 *
 * @param routeType 経路タイプ
 * @param displacement 排気量
 * @param useSmartIc スマートIC利用可否
 * @param useEtc ETC利用可否
 * @param useFerry フェリー利用可否
 * @param useTraffic 渋滞情報利用可否
 * @param useTandem タンデム走行可否
 * @param narrowPathLessUse 狭路回避度合い
 */
data class RidersRouteParameter(
    @SerializedName("route_type")
    val routeType: Int,
    val displacement: Int,
    @SerializedName("smart_ic")
    val useSmartIc: Boolean,
    @SerializedName("etc")
    val useEtc: Boolean,
    @SerializedName("ferry")
    val useFerry: Boolean,
    @SerializedName("use_traffic")
    val useTraffic: Int,
    @SerializedName("tandem")
    val useTandem: Boolean,
    @SerializedName("narrow_path_less_use")
    val narrowPathLessUse: Int
) : Serializable
