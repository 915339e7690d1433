/*
 * Optional result wrapper for a response, serialized by a generated Moshi adapter.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageResultResponse(
    val result: GarageResult? = null
)
