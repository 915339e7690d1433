package com.sysazo.local.bike.data.traffictext

import com.squareup.moshi.JsonClass

/**
 * A road in the traffic text list: its name (and reading), with the number of traffic events on
 * it. The keys are those TrafficTextRoadJsonAdapter reads and writes; only ruby may be absent.
 */
@JsonClass(generateAdapter = true)
data class TrafficTextRoad(
    val count: Int,
    val name: String,
    val ruby: String? = null,
)
