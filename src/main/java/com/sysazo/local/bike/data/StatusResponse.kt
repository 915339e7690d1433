/*
 * Models a reply that carries one required, non-null success string and is marked for Moshi
 * adapter generation.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponse(
    val success: String,
)
