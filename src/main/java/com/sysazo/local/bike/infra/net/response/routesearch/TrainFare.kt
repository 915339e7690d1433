/*
 * Lists train fare units; one is defined, with its string value.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

enum class TrainFare(val value: String) {
    UNIT_0("unit_0")
}
