/*
 * Models one route-search JSON object keyed node_id, name, node_types, to_time and from_time; each
 * field is nullable and defaults to null.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallingAt(
    @Json(name = "node_id") val nodeId: String? = null,
    val name: String? = null,
    @Json(name = "node_types") val nodeTypes: List<String>? = null,
    @Json(name = "to_time") val toTime: String? = null,
    @Json(name = "from_time") val fromTime: String? = null,
)
