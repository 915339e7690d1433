/*
 * Holds one transport from a route search response: identity, type, a fare map, calling points,
 * car composition and links, all optional.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transport(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val fare: Map<String, Int>? = null,
    @Json(name = "calling_at") val callingAt: List<CallingAt>? = null,
    @Json(name = "car_composition") val carComposition: List<Int>? = null,
    val links: List<Link>? = null
)
