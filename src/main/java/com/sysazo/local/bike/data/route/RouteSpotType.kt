/*
 * Marks a spot as a route's start, goal, or numbered via point.
 */
package com.sysazo.local.bike.data.route

sealed class RouteSpotType {
    object Start : RouteSpotType()
    object Goal : RouteSpotType()
    data class Via(val index: Int) : RouteSpotType()
}
