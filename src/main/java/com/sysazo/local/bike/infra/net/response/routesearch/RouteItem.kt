/*
 * Holds an item read from JSON by Moshi, with snake_case keys mapped to camelCase properties and
 * every field optional. Two methods split the item into a movement view and a spot view. distance,
 * type, toTime and fromTime go to neither view.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteItem(
    val type: String? = null,
    val coord: Coord? = null,
    val name: String? = null,
    @param:Json(name = "node_id") val nodeId: String? = null,
    @param:Json(name = "node_types") val nodeTypes: List<String>? = null,
    val move: String? = null,
    val time: Int? = null,
    val fare: Map<String, Int>? = null,
    @param:Json(name = "line_name") val lineName: String? = null,
    val detail: CarSectionDetail? = null,
    @param:Json(name = "walk_distance") val walkDistance: Int? = null,
    val distance: Int? = null,
    val transport: Transport? = null,
    @param:Json(name = "to_time") val toTime: String? = null,
    @param:Json(name = "from_time") val fromTime: String? = null
) {
    /**
     * Copies the seven movement fields unchanged, nulls included.
     */
    fun toRouteMoveItem(): RouteMoveItem = RouteMoveItem(
        move = move,
        time = time,
        fare = fare,
        lineName = lineName,
        detail = detail,
        walkDistance = walkDistance,
        transport = transport,
    )

    /**
     * Copies only the four place fields: coord, name, nodeId and nodeTypes.
     */
    fun toRouteSpotItem(): RouteSpotItem = RouteSpotItem(
        coord = coord,
        name = name,
        nodeId = nodeId,
        nodeTypes = nodeTypes,
    )

}
