/*
 * Gson-mapped share reply bundling a route, its detail, an is_owner flag and a request result;
 * route and detail may be null.
 */
package com.sysazo.value.ridersroute.ridersroute

import com.google.gson.annotations.SerializedName
import com.sysazo.value.RequestResult
import java.io.Serializable

data class ShareRouteResponse(
    @SerializedName("route")
    val route: RidersRoute?,
    @SerializedName("route_detail")
    val routeDetail: RidersRouteDetail?,
    @SerializedName("is_owner")
    val isOwner: Boolean,
    @SerializedName("result")
    val result: RequestResult,
) : Serializable
