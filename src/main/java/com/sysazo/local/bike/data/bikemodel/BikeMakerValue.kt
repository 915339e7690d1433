/*
 * Holds one maker entry from JSON: an id and a name, both nullable.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BikeMakerValue(
    @Json(name = "id") val makerId: String?,
    @Json(name = "name") val makerName: String?,
)
