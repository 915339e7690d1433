/*
 * Holds one route point read from JSON: a name, a nested coordinate, node and spot strings, and
 * road, guidance, priority and intersection values, each null when absent.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteDetailPoint(
    val name: String? = null,
    val coordinate: RidersRouteDetailCoordinate? = null,
    val node: String? = null,
    val spot: String? = null,
    @Json(name = "road_category")
    val roadCategory: Int? = null,
    @Json(name = "voice_guidance")
    val voiceGuidance: Boolean? = null,
    @Json(name = "individual_priority")
    val individualPriority: Int? = null,
    @Json(name = "intersection_id")
    val intersectionId: String? = null,
)
