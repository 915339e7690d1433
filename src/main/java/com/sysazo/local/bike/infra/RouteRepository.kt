/*
 * Wraps RouteApi for route search: searchRoute hands all thirteen parameters to the API in
 * declaration order and returns the nullable RouteResponse untouched. Nullable arguments such as
 * startTime, goalTime, useTraffic, carRouteParam and carRegulation are passed on as null, and how
 * null is sent is left to RouteApi.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.RouteApi
import com.sysazo.local.bike.infra.net.response.routesearch.RouteResponse

/**
 * ルート検索。
 */
class RouteRepository(
    private val api: RouteApi,
) {
    suspend fun searchRoute(
        limit: Int,
        start: String,
        goal: String,
        shape: String,
        startTime: String?,
        goalTime: String?,
        railwayCallingAt: Boolean,
        move: String,
        unuse: String,
        useTraffic: String?,
        priority: String,
        carRouteParam: String?,
        carRegulation: String?,
    ): RouteResponse? {
        // Argument order must match RouteApi.searchRoute exactly, because many neighbouring
        // parameters are Strings and a swap would still compile.
        return api.searchRoute(
            limit,
            start,
            goal,
            shape,
            startTime,
            goalTime,
            railwayCallingAt,
            move,
            unuse,
            useTraffic,
            priority,
            carRouteParam,
            carRegulation,
        )
    }
}
