package com.sysazo.local.bike.data.featureroad

import com.squareup.moshi.JsonClass

/** 路段的端點：經緯度與可省略的地址。 */
@JsonClass(generateAdapter = true)
data class FeatureRoadPoint(
    val lat: Double,
    val lon: Double,
    val address: String? = null,
)
