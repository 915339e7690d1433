/*
 * Pairs a list of path codes with one traffic condition, read from the JSON keys path_codes and
 * status.
 */
package com.sysazo.local.bike.data.trafficmap.states

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapStatePath(
    @Json(name = "path_codes")
    val pathCodes: List<String>,
    @Json(name = "status") val condition: TrafficMapCondition,
)
