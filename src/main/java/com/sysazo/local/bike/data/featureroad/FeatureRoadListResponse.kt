package com.sysazo.local.bike.data.featureroad

import com.squareup.moshi.JsonClass

/** 路段清單的回應。 */
@JsonClass(generateAdapter = true)
data class FeatureRoadListResponse(
    val roads: List<FeatureRoadListItem> = emptyList(),
)
