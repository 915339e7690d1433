/*
 * Parking totals read from the JSON keys usual_fees and total_capacity; both values are optional
 * and default to null.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingSummary(
    @param:Json(name = "usual_fees") val usualFees: Float? = null,
    @param:Json(name = "total_capacity") val totalCapacity: Int? = null,
)
