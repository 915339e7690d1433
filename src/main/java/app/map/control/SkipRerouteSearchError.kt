/*
 * Throwable carrying a route section, a skip index and an error code.
 */
package app.map.control

import com.sysazo.components.routesearch.search.NTRouteSection

data class SkipRerouteSearchError(val section: NTRouteSection?, val skipIndex: Int, val error: Int) :
    Throwable()
