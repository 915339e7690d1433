/*
 * One route-shape point: integer lat and lon, spotId read from the JSON key id, an optional title,
 * and an addSpot flag defaulting to false.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureCourseShapePointResponse(
    @Json(name = "lat")
    val lat: Int? = null,

    @Json(name = "lon")
    val lon: Int? = null,

    @Json(name = "id")
    val spotId: Int? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "addSpot")
    val addSpot: Boolean = false
)
