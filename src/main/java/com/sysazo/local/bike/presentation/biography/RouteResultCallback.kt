/*
 * Routes one callback result by kind: kind 0 passes a Boolean to a BiographyFragment, kind 1
 * passes a Boolean to ShowMapViewModel.onGasListChanged, and any other kind treats the owner as a
 * RoutePreviewScreen and the result as a RouteSearchSession. In that last case it stores the
 * session, rebuilds the preview's route layers, then shows the route points, selects route 0 and
 * invalidates the screen. Owner and result are cast without checks, so a kind that does not match
 * them throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.biography

import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel

import app.brivadex.RoutePreviewScreen
import app.car.util.invalidateSafely
import app.routesearch.RouteSearchSession
import route.RouteLayer2
import route.paint.RouteType

// Single Function1 whose behaviour is selected by kind.
class RouteResultCallback(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(rawResult: Any?): Any? {
        when (kind) {
            0 -> return (owner as BiographyFragment).onBiographyUpdatedResult(rawResult as Boolean)
            1 -> return ShowMapViewModel.onGasListChanged(owner as ShowMapViewModel, rawResult as Boolean)
            else -> {
                val preview = owner as RoutePreviewScreen
                val result = rawResult as RouteSearchSession
                // ルートを whitelist で絞り込んで地図に設定
                preview.routeResult = result
                val lm = preview.layerManager
                // Old layers are cleared first, so layers afterwards holds only routes from this
                // session.
                lm.clearLayers()
                val priorities = lm.supportPriorities
                val filteredRoutes = ArrayList<NTRouteSummary.RouteSearchIdentifier>()
                // Routes are taken in supportPriorities order, one per priority (the first match);
                // priorities with no match are skipped and identifiers with an unlisted priority
                // are dropped.
                for (priority in priorities) {
                    val found = result.routeIdentifiers.firstOrNull { it.priority == priority }
                    if (found != null) {
                        filteredRoutes.add(found)
                    }
                }
                for (identifier in filteredRoutes) {
                    val routeSummary = result.findRoute(identifier)
                    val nvRouteResult = routeSummary?.routeResult
                    // Identifiers without a route summary or routeResult are skipped and get no
                    // layer.
                    if (nvRouteResult != null) {
                        // Each route is drawn first as a sub route; selectRoute below raises one to
                        // the main route.
                        val layerInfo = RouteLayer2(lm.carContext, nvRouteResult.routeResultPointer)
                        lm.applyRoute(layerInfo, RouteType.SUB)
                        lm.layers.add(Triple(identifier, layerInfo, nvRouteResult.region))
                        lm.map.addRoute(layerInfo)
                    }
                }
                preview.mapApi.showRoutePoint(result)
                preview.selectRoute(0)
                preview.invalidateSafely()
                return Unit
            }
        }
    }
}
