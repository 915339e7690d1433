/*
 * Declares the suspending Retrofit call that asks the server for routes between a start and a
 * goal, returning the parsed response when the coroutine resumes.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.routesearch.RouteResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RouteApi {

    /**
     * Only startTime and goalTime have defaults, so every other argument must be passed; nullable
     * ones such as useTraffic or carRegulation are left out of the URL when null, and
     * railwayCallingAt is sent as true or false.
     */
    @GET("mocha/route")
    suspend fun searchRoute(@Query("limit") limit: Int,
                            @Query("start") start: String,
                            @Query("goal") goal: String,
                            @Query("shape") shape: String,
                            @Query("start-time") startTime: String? = null,
                            @Query("goal-time") goalTime: String? = null,
                            @Query("railway-calling-at") railwayCallingAt: Boolean,
                            @Query("move") move: String,
                            @Query("unuse") unuse: String,
                            @Query("use-traffic") useTraffic: String?,
                            @Query("car-priority") priority: String,
                            @Query("car-route") carRouteParam: String?,
                            @Query("car-regulation") carRegulation: String?,
    ): RouteResponse?
}
