package app.brivadex

import com.sysazo.components.routesearch.search.NTRouteSection

/**
 * Told when a route search fails, with the searched section and the search's error code.
 */
typealias RouteSearchFailureHandler = (section: NTRouteSection, errorCode: Int) -> Unit
