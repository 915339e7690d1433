/*
 * Supplies the origin, a replaceable goal and optional via points.
 */
package com.sysazo.local.bike.presentation.routesearch.result

interface RouteResultLocationProvider {
    val origin: RouteResultLocation
    var goal: RouteResultLocation
    val viaList: List<RouteResultLocation>?
}
