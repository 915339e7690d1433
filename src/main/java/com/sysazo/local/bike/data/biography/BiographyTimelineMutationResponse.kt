/*
 * Response to a timeline change: a nested result plus a success string, a success flag and a
 * message, each null when absent.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyTimelineMutationResponse(
    @Json(name = "result")
    val result: BiographyTimelineMutationResult? = null,
    @Json(name = "success")
    val success: String? = null,
    @Json(name = "is_success")
    val isSuccess: Boolean? = null,
    @Json(name = "message")
    val message: String? = null
)
