/*
 * Models the response body whose modelList array becomes items, which is null when the key is
 * absent.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BikeModelListResponse(
    @Json(name = "modelList")
    val items: List<BikeModelItem>? = null
)
