/*
 * Holds a link's label and url, both optional and null when absent from the JSON.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureCourseLinkResponse(
    @Json(name = "label") val label: String? = null,
    @Json(name = "url") val url: String? = null
)
