package util

import com.sysazo.components.routesearch.route.NTNvRouteResult
import routing.NaviRoute

object RouteUtils {

    /** The route result of the guided search result, or null when the route holds none. */
    @JvmStatic
    fun toRouteResult(route: NaviRoute): NTNvRouteResult? =
        route.getSearchResult(route.selectedIndex)?.routeResult
}
