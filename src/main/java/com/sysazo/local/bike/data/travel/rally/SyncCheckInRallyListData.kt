/*
 * Carries a rally id and spot id pair, both required non-null strings, under JSON keys of the same
 * names.
 */
package com.sysazo.local.bike.data.travel.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncCheckInRallyListData(
    @Json(name = "rallyId") val rallyId: String,
    @Json(name = "spotId") val spotId: String,
)
