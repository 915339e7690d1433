/*
 * Holds the ordered locations of a restored route, together with the priority and date condition
 * to apply, and reads origin, goal and vias from that order.
 */
package com.sysazo.local.bike.presentation.myroute

import com.sysazo.local.bike.data.route.RouteDateCondition
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation

data class SavedRouteSpots(
    val locations: List<RouteResultLocation>,
    val forcePriority: RoutePriority?,
    val restoredDateCondition: RouteDateCondition? = null,
) {
    /**
     * first() and last() throw on an empty list; toRouteSpots only builds this with at least two
     * locations.
     */
    val origin: RouteResultLocation get() = locations.first()
    val goal: RouteResultLocation get() = locations.last()
    /**
     * Vias are the entries between origin and goal: with four locations they are indices 1 and 2,
     * and with exactly two the sublist is empty and null is returned.
     */
    val viaList: List<RouteResultLocation>?
        get() = locations.subList(1, locations.lastIndex).takeIf { it.isNotEmpty() }
}
