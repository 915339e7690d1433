/*
 * Result detail of a timeline change, holding an optional code and message that are both null when
 * absent.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyTimelineMutationResult(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "message")
    val message: String? = null
)
