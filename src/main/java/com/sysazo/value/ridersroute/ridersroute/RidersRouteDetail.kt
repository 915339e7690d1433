package com.sysazo.value.ridersroute.ridersroute

import java.io.Serializable

/**
 * ライダーズルート検索各座標
 * @param datum 測地系
 * @param unit 単位
 * @param points 各座標
 */
data class RidersRouteDetail(
    val datum: String,
    val unit: String,
    val points: List<RidersRouteDetailPoint>
) : Serializable
