/*
 * Error body holding an optional code, null when absent.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersErrorResponse(
    val code: String? = null,
)
