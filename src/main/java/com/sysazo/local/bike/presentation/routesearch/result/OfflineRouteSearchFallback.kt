package com.sysazo.local.bike.presentation.routesearch.result

import kotlinx.coroutines.CoroutineScope
import app.routesearch.RouteSearchSession

class OfflineRouteSearchFallback(
    private val model: RouteResultViewModel,
    private val route: RouteSearchSession,
    private val generation: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        model.tabIdentifiers = model.optimizeSearchedRoute(routeSearchSession = route)
        model.prepareFetchSunriseSunsetInfo(routeSearchSession = route)

        // Tabs and the sun-time fetch are prepared before this check, so a changed generation
        // skips only the completion.
        if (generation != model.routeSearchGeneration) return

        model.onCompletedRouteSearch(
            routeSearchSession = route
        )
    }
}
