package routing

import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.route.RouteResultStore

/**
 * A route under guidance: the results of one route search and the index of the one that is
 * guided.
 */
class NaviRoute(
    val searchResults: List<RouteResultStore>,
    val selectedIndex: Int = 0,
    /** The search the results come from, which the navigation guides when the route is taken. */
    val session: RouteSearchSession? = null,
) {

    /** Null when the index lies outside the results. */
    fun getSearchResult(index: Int): RouteResultStore? = searchResults.getOrNull(index)
}
