/*
 * Throwable carrying a route section, an integer error code and an optional added via spot.
 */
package app.map.control

import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTRouteSection

data class RouteSearchError(
    val section: NTRouteSection?, val error: Int, val addedVia: NTRouteSpot? = null
) : Throwable()
