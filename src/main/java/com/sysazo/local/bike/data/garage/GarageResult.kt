package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

/**
 * A missing or null "code" or "message" leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class GarageResult(
    val code: String? = null,
    val message: String? = null
)
