/*
 * Holds the movement-related fields of a route response, all nullable with null defaults so any
 * missing key becomes null; @Json maps the snake_case keys, which match the same-named keys
 * RouteItem's adapter reads.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RouteMoveItem(
  public val move: String? = null,
  public val time: Int? = null,
  public val fare: Map<String, Int>? = null,
  @Json(name = "line_name")
  public val lineName: String? = null,
  public val detail: CarSectionDetail? = null,
  @Json(name = "walk_distance")
  public val walkDistance: Int? = null,
  public val transport: Transport? = null,
  @Json(name = "to_time")
  public val toTime: String? = null,
  @Json(name = "from_time")
  public val fromTime: String? = null
)
