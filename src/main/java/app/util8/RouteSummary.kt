/*
 * Looks up the car route summary and the route result for the session's current search identifier.
 */
package app.util8

import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTNvRouteResult

fun RouteSearchSession.getCarRouteSummary(): NTCarRouteSummary? {
    return searchIdentifier?.let {
        // Null when no identifier is set; a non-null summary of another type makes this cast
        // throw.
        findRouteSummary(it) as NTCarRouteSummary?
    }
}

fun RouteSearchSession.getNvRouteResult(): NTNvRouteResult? {
    return findRoute(searchIdentifier)?.routeResult
}
