/*
 * Holds a search result's optional count and its item list, which defaults to empty.
 */
package com.sysazo.local.bike.data.touringroad

import com.sysazo.local.bike.data.Count
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouringRoadSearchResponse(
    val count: Count? = null,
    val items: List<TouringRoadItem> = emptyList(),
)
