/*
 * Gson-mapped response holding rider routes, plan routes and a favorites list.
 */
package com.sysazo.value.ridersroute.ridersroute

import com.google.gson.annotations.SerializedName
import com.sysazo.value.ridersroute.myroute.MyRoutePlan
import java.io.Serializable

/**
 * favoriteRouteList has no SerializedName, so Gson keys it by its field name.
 */
data class RidersRouteResponse(
    @SerializedName("routes")
    val ridersRouteList: List<RidersRoute>?,
    @SerializedName("plan_routes")
    val myRouteList: List<MyRoutePlan>?,
    var favoriteRouteList: List<RidersRoute>?,
) : Serializable
