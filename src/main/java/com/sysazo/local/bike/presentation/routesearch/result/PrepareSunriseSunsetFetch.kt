/*
 * Coroutine block that runs the view model's sunrise and sunset fetch for one route session and
 * search identifier, both captured when the block is built.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.components.routesearch.route.NTRouteSummary
import kotlinx.coroutines.CoroutineScope
import app.routesearch.RouteSearchSession

class PrepareSunriseSunsetFetch(
    private val model: RouteResultViewModel,
    private val route: RouteSearchSession,
    private val identifier: NTRouteSummary.RouteSearchIdentifier,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        model.fetchSunriseSunsetInfo(
            route = route,
            identifier = identifier
        )
    }
}
