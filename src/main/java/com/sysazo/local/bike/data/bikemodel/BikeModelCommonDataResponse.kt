/*
 * Carries a versioned payload of engine size and maker lists. The version is required, and either
 * list defaults to null when its key is absent.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BikeModelCommonDataResponse(
    @Json(name = "version") val version: Int,
    @Json(name = "engineSizeList") val engineSizeList: List<EngineSizeValue>? = null,
    @Json(name = "makerList") val makerList: List<BikeMakerValue>? = null,
)
