/*
 * Pairs each of two route item kinds with its string value.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

public enum class RouteItemType(public val value: String) {
  SPOT("point"),
  MOVE("move")
}
