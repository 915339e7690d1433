package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.routesearch.RouteResponse
import pz.f_2
import pz.t_2

interface RouteApi {

    /**
     * Only startTime and goalTime default to null. useTraffic, carRouteParam and carRegulation are
     * nullable yet must be passed explicitly. The result may be null.
     */
    @f_2("mocha/route")
    suspend fun searchRoute(@t_2("limit") limit: Int,
                            @t_2("start") start: String,
                            @t_2("goal") goal: String,
                            @t_2("shape") shape: String,
                            @t_2("start-time") startTime: String? = null,
                            @t_2("goal-time") goalTime: String? = null,
                            @t_2("railway-calling-at") railwayCallingAt: Boolean,
                            @t_2("move") move: String,
                            @t_2("unuse") unuse: String,
                            @t_2("use-traffic") useTraffic: String?,
                            @t_2("car-priority") priority: String,
                            @t_2("car-route") carRouteParam: String?,
                            @t_2("car-regulation") carRegulation: String?,
    ): RouteResponse?
}
