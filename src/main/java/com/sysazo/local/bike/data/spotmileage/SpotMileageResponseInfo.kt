/*
 * Holds the response to a spot mileage request, read by Moshi; every field is optional, defaulting
 * to null, or to false for retry.
 */
package com.sysazo.local.bike.data.spotmileage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotMileageResponseInfo(
    val status: String? = null,
    val message: String? = null,
    @Json(name = "UUID") val uuid: String? = null,
    val major: String? = null,
    val minor: String? = null,
    val code: String? = null,
    val retry: Boolean = false,
    val url: String? = null,
    val displayType: String? = null
)
