package com.sysazo.value.ridersroute.myroute

import com.google.gson.annotations.SerializedName
import com.sysazo.value.ridersroute.ridersroute.RidersRoute

import java.io.Serializable

/**
 * ライダーズルートの一覧レスポンス.
 */
data class FavoriteRouteResponse(

    /** ライダーズルート一覧. */
    @SerializedName("favorite_routes")
    val favoriteRouteList: List<RidersRoute>?

) : Serializable
