/*
 * Two nullable strings, code and message, both defaulting to null.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteRegisterResult(
    val code: String? = null,
    val message: String? = null
)
