/*
 * Lists route travel ways, each paired with its JSON string value.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

enum class RouteWays(val value: String) {
    CAR("car"),
    WALK("walk"),
    TRANSPORT("transport")
}
