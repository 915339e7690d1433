package com.sysazo.value.ridersroute.ridersroute

import com.google.gson.annotations.SerializedName
import com.sysazo.value.ridersroute.myroute.MyRoutePlan
import java.io.Serializable

/**
 * ライダーズルート検索リクエストボディ
 *
 * マイプランからリクエストの場合はこちらを使う
 *
 * @param planRoute 経路計画
 * @param route 経路詳細情報
 */
data class RidersRouteConvertRequestBody(
    @SerializedName("plan_route") val planRoute: MyRoutePlan,
    val route: RidersRouteRequestBody
) : Serializable
