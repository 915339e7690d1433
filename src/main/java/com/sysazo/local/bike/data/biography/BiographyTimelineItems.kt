/*
 * Holds the timeline list read from the "timeline" key, which is empty when that key is absent.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyTimelineItems(
    @Json(name = "timeline")
    val timeline: List<BiographyTimelineItem> = emptyList()
)
