package com.sysazo.value.ridersroute.ridersroute

import com.google.gson.annotations.SerializedName
import com.sysazo.value.CoordinateValue
import java.io.Serializable

/**
 * ライダーズルート検索各座標のポイント
 *
 * @param name 地点名称
 * @param coordinate 座標情報
 * @param spot スポットID
 * @param node ノードID
 * @param addressCode 住所コード
 * @param intersectionId 交差点ID
 * @param roadCategory 道路カテゴリ
 * @param individualPriority 個別優先度
 */
data class RidersRouteDetailPoint(
    val name: String,
    val coordinate: CoordinateValue,
    val spot: String?,
    val node: String?,
    @SerializedName("address_code")
    val addressCode: String? = null,
    @SerializedName("intersection_id")
    val intersectionId: String? = null,
    @SerializedName("road_category")
    val roadCategory: Int? = null,
    @SerializedName("individual_priority")
    val individualPriority: Int? = null,
) : Serializable
