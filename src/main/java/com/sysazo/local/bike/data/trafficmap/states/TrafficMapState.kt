/*
 * A traffic-state snapshot read by Moshi. The items list is required, while serial and the three
 * snake_case time fields may be absent and default to null.
 */
package com.sysazo.local.bike.data.trafficmap.states

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapState(
    @Json(name = "predicted_time") val predictedTime: String? = null,
    val serial: String? = null,
    val items: List<TrafficMapStatePath>,
    @Json(name = "real_time") val realTime: String? = null,
    @Json(name = "past_time") val pastTime: String? = null
)
