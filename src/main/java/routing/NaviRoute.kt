package routing

import com.sysazo.components.routesearch.route.RouteResultStore

/**
 * A route under guidance: the results of one route search and the index of the one that is
 * guided.
 */
class NaviRoute(
    val searchResults: List<RouteResultStore>,
    val selectedIndex: Int = 0,
) {

    /** Null when the index lies outside the results. */
    fun getSearchResult(index: Int): RouteResultStore? = searchResults.getOrNull(index)
}
