/*
 * Enum with the single constant STATION, whose value is the string station.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

enum class RouteSpotNodeType(val value: String) {
  STATION("station");
}
