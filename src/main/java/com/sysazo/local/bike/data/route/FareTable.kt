/*
 * Models one fare table entry decoded from JSON, where id, key and caption are required and every
 * other field is optional.
 */
package com.sysazo.local.bike.data.route

import com.sysazo.local.bike.data.RoadGroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates FareTableJsonAdapter for this class; discount alone has a non-null default.
 */
@JsonClass(generateAdapter = true)
data class FareTable(
    val id: String,
    val key: String,
    val caption: String,
    @Json(name = "road_group") val roadGroup: RoadGroup? = null,
    val discount: String? = "",
    val payment: String? = null,
    @Json(name = "vehicle_type") val vehicleType: List<String>? = null,
    @Json(name = "apply_days") val applyDays: List<String>? = null,
    @Json(name = "apply_times") val applyTimes: List<String>? = null,
    val note: String? = null,
)
