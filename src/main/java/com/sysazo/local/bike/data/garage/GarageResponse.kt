/*
 * Response body with an optional items value, serialized by a generated Moshi adapter.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageResponse(
    val items: GarageItems? = null
)
