package app.intersection

import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.intersectionmap.IntersectionMapContext
import route.RouteLayer2
import route.paint.RouteType

class IntersectionMapRouteOverlay(context: IntersectionMapContext) : IntersectionMapBase(context) {
    private var currentRoute: RouteLayer2? = null

    /** The route layer now attached to the intersection map, or null when none is shown. */
    val route: RouteLayer2?
        get() = currentRoute

    override fun onDispose() = clearRoute()

    fun showRoute(routeResult: RouteResultStore) {
        // Clearing first detaches and releases any earlier route layer, so at most one route layer
        // is attached at a time.
        clearRoute()
        synchronized(mapContext.lock) {
            RouteLayer2(
                mapContext,
                routeResult.routeResult.routeResultPointer
            ).also {
                it.setPendingRoutePainters(RouteType.INTERSECTION_MAP.createPainters(mapContext))
                it.styleId = RouteType.INTERSECTION_MAP.styleId
            }.also {
                currentRoute = it
                mapContext.mapHolder.map.addRoute(it)
            }
        }
    }

    fun clearRoute() {
        currentRoute?.also {
            // Removal and release share the lock used when adding, so the layer leaves the map
            // before it is released.
            synchronized(mapContext.lock) {
                mapContext.mapHolder.map.removeRoute(it)
                it.release()
            }
        }
        currentRoute = null
    }
}
