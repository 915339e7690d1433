/*
 * Holds a route read from JSON: optional departure and arrival spots and an optional list of shape
 * points, each defaulting to null.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureCourseRouteResponse(
    @Json(name = "departure")
    val departure: FeatureCourseSpotResponse? = null,

    @Json(name = "arrival")
    val arrival: FeatureCourseSpotResponse? = null,

    @Json(name = "routeShape")
    val routeShape: List<FeatureCourseShapePointResponse>? = null
)
