/*
 * Base for map guidance states that redraw the main route when the route is replaced, and that pin
 * a marker at the route's destination when the state is left. A route change runs the superclass
 * handling first. It then removes the old route shapes and wrong-entry cautions before the new
 * route overlay is added and shown. Both route update handlers are final, so subclasses cannot
 * change this sequence.
 */
package app.kodein2

import android.content.Context
import com.sysazo.components.map3.render.layer.marker.MarkerLayerHolder
import com.sysazo.map.MapFragment
import com.sysazo.map.manager.marker.MarkerType
import org.kodein.di.KodeinAware
import app.drawable.NaviApis
import navigation.view.NavigationView
import route.paint.RouteType
import app.routesearch.RouteSearchSession

abstract class RouteChangeHandler(
    context: Context,
    kodeinAware: KodeinAware,
    mapStateType: MapStateType,
    naviApis: NaviApis,
    mapApis: MapFragment,
    naviPartsApis: NavigationView,
) : MapGuidanceController(context, kodeinAware, mapStateType, naviApis, mapApis, naviPartsApis) {
    /** The map shows the new route alone: the old route lines go before it is drawn. */
    private fun showRouteOverview() = removeRouteShapes()

    /**
     * Final and empty, so in every subclass a route update that is not a route change leaves the
     * map as it is.
     */
    final override fun onRouteUpdated(route: RouteSearchSession) {
        // ルート更新時
    }

    final override fun onRouteChanged(
        newRoute: RouteSearchSession,
        oldRoute: RouteSearchSession,
    ) {
        super.onRouteChanged(newRoute, oldRoute)
        showRouteOverview()

        // Throws NullPointerException if the map context or the new route's searchIdentifier is
        // null. This happens after the old shapes have already been removed.
        mapFragment.apply {
            mapContext!!.getTrafficModule().removeMarkersByType(MarkerType.WRONG_ENTRY_CAUTION)
            routeOverlay.addRouteOverlay(newRoute, newRoute.searchIdentifier!!, RouteType.MAIN_ROUTE, false)
            routeOverlay.showRoute(newRoute)
        }
        addCarSizeRegulationMarker()
        newRoute.getGuidePointsFor(newRoute.searchIdentifier)

        // The navigation parts view is told of the change only when findRoute returns a route for
        // the new search identifier.
        newRoute.findRoute(newRoute.searchIdentifier)?.let {
            naviPartsApis.onRouteChanged(it)
        }
    }

    override fun onStateExit(nextStateType: MapStateType?) {
        super.onStateExit(nextStateType)

        // Returns early, leaving the garage layer untouched, when there is no guidance route, no
        // route result for its identifier, or no destination.
        val route = naviApis.naviManager.getGuidanceRoute() ?: return
        val routeResult = route.findRoute(route.searchIdentifier)?.routeResult ?: return
        val destination = routeResult.destination ?: return
        val garageLayer = mapFragment.garageLayer
        // The rainfall marker is moved to the destination and refreshed first. Only then is it
        // attached to the garage marker's holder and list, and the garage marker updated.
        garageLayer.rainfallMarker.apply {
            location.set(destination)
            refreshMarker()
        }
        val garageMarker = garageLayer.garageMarker
        val rainfallMarker = garageLayer.rainfallMarker

        rainfallMarker.holder = MarkerLayerHolder(garageMarker)
        garageMarker.markers.add(rainfallMarker)
        garageMarker.update()
    }
}
