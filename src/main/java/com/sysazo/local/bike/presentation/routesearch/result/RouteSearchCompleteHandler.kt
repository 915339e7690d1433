/*
 * Coroutine block run when a route search finishes: stores the optimized tab identifiers and
 * prepares the sun-time fetch, then completes the search only if no newer search has started
 * since.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import kotlinx.coroutines.CoroutineScope
import app.routesearch.RouteSearchSession

class RouteSearchCompleteHandler(
    private val model: RouteResultViewModel,
    private val route: RouteSearchSession,
    private val generation: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        model.tabIdentifiers = model.optimizeSearchedRoute(routeSearchSession = route)
        model.prepareFetchSunriseSunsetInfo(routeSearchSession = route)

        // [note] 検索世代判定をかける
        if (generation != model.routeSearchGeneration) return

        model.onCompletedRouteSearch(
            routeSearchSession = route
        )
    }
}
