/*
 * Moshi model whose path_code and node_name JSON keys map to camelCase properties; its generated
 * adapter requires every field.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapNearIc(
    @Json(name = "path_code")
    val pathCode: String,
    @Json(name = "node_name")
    val nodeName: String,
    val coord: Coord,
    val area: TrafficMapNearIcArea,
    val distance: Int,
)
