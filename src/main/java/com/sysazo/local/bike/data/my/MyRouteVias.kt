/*
 * Pairs a route key with its ordered list of via spots.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRouteVias(
    val routeKey: Long,
    val vias: List<ViaSpot>
)
