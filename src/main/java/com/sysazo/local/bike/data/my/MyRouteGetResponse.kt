/*
 * Wraps an optional list of RouteBean that defaults to null; items returns that same list.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRouteGetResponse(
    val routes: List<RouteBean>? = null
) {
    @Suppress("unused")
    val items get() = routes
}
