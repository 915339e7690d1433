/*
 * Search reply wrapping timeline items under "items", null when that key is missing.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyTimelineSearchResponse(
    @Json(name = "items")
    val items: BiographyTimelineItems? = null
)
