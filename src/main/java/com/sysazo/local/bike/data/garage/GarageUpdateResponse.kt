/*
 * Models the garage update reply, whose single result defaults to null.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageUpdateResponse(
    val result: GarageResult? = null
)
