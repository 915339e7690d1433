/*
 * Wraps the guidance spot list; Moshi reads it through TravelGuidanceInfoJsonAdapter.
 */
package com.sysazo.local.bike.data.travel.guidance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelGuidanceInfo(
    val guidanceSpotList: List<GuidanceSpotList>
)
