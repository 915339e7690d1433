/*
 * Describes one route point: a required name and coordinate plus optional details that default to
 * null when their keys are missing. Each @Json maps a snake_case key to its camelCase property.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter, so every property with a default becomes an optional key while
 * name and coordinate must be present.
 */
@JsonClass(generateAdapter = true)
data class RidersRoutePoint(
    val name: String,
    val coordinate: RidersRoutePointCoordinate,
    val spot: String? = null,
    val node: String? = null,
    val ic: String? = null,
    @Json(name = "ic_passing_type")
    val icPassingType: String? = null,
    val sapa: String? = null,
    @Json(name = "address_code")
    val addressCode: String? = null,
    @Json(name = "road_category")
    val roadCategory: Int? = null,
    @Json(name = "stay_time")
    val stayTime: Int? = null,
    @Json(name = "is_highway")
    val isHighway: Boolean? = null,
    @Json(name = "voice_guidance")
    val voiceGuidance: Boolean? = null,
    @Json(name = "park_side")
    val parkSide: Int? = null,
    @Json(name = "intersection_id")
    val intersectionId: String? = null,
    @Json(name = "individual_priority")
    val individualPriority: Int? = null,
)
