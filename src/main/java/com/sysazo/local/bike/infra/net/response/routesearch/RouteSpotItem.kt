/*
 * Holds a spot's coord, name, node id and node types, all null by default; nodeId and nodeTypes
 * map to the JSON keys node_id and node_types.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteSpotItem(

  val coord: Coord? = null,

  val name: String? = null,

  @Json(name = "node_id")
  val nodeId: String? = null,

  @Json(name = "node_types")
  val nodeTypes: List<String>? = null
)
