/*
 * Holds a magazine entry's title, release date, site URL and image URL as optional strings, each
 * null unless present; the JSON key imgUrl fills imageUrl.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureCourseMagazineResponse(
    @Json(name = "title") val title: String? = null,
    @Json(name = "releaseDate") val releaseDate: String? = null,
    @Json(name = "siteUrl") val siteUrl: String? = null,
    @Json(name = "imgUrl") val imageUrl: String? = null
)
