package com.sysazo.local.bike.presentation.routesearch.result

import kotlinx.coroutines.CoroutineScope
import app.routesearch.RouteSearchSession

class OfflineRouteSearchFallback(
    private val model: RouteResultViewModel,
    private val route: RouteSearchSession,
    private val generation: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val tabIdentifiers = model.optimizeSearchedRoute(routeSearchSession = route)
        if (generation != model.routeSearchGeneration) return
        model.tabIdentifiers = tabIdentifiers
        model.prepareFetchSunriseSunsetInfo(routeSearchSession = route)

        // Tabs and the sun-time fetch are prepared only for the current generation, and a
        // generation change after that skips the completion.
        if (generation != model.routeSearchGeneration) return

        model.onCompletedRouteSearch(
            routeSearchSession = route
        )
    }
}
