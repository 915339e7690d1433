/*
 * Holds the optional result of a garage list update.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageListUpdateResponse(
    val result: GarageResult? = null,
)
