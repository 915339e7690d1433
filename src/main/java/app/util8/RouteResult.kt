/*
 * Flattens a route result into the links of all its non-null sub-routes, in order, skipping null
 * links as well.
 */
package app.util8

import com.sysazo.components.routesearch.route.NTNvRouteLink
import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.components.routesearch.route.NTNvSubRoute

fun NTNvRouteResult.getAllRouteLinks(): ArrayList<NTNvRouteLink> =
    getSubRoutes().flatMap { subRoute ->
        subRoute.getSubRouteLinks()
    }.toCollection(ArrayList())

/**
 * Null sub-routes are dropped after indexing, so an index into this list can differ from the
 * route's own sub-route numbering whenever a sub-route is null.
 */
fun NTNvRouteResult.getSubRoutes(): List<NTNvSubRoute> =
    (0 until theRoute.subRoutes.size).map { index ->
        theRoute.getSubRoute(index)
    }.filterNotNull()
