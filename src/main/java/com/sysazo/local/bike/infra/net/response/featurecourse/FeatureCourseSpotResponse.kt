package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One spot of a feature course (the spot list, and a route's departure and arrival). Every
 * property defaults to null, so any key may be missing from the JSON; toDomain turns a missing id
 * into 0.
 */
@JsonClass(generateAdapter = true)
data class FeatureCourseSpotResponse(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "detail")
    val detail: String? = null,

    @Json(name = "lat")
    val lat: Int? = null,

    @Json(name = "lon")
    val lon: Int? = null,

    @Json(name = "imageUrl")
    val imageUrl: String? = null,

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "siteUrl")
    val siteUrl: String? = null
)
