/*
 * Holds the optional caution title and message read from JSON; each stays null when its key is
 * absent.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureCourseCautionResponse(
    @Json(name = "title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
)
