/*
 * Carries the code, message and title of an error body, all nullable.
 */
package com.sysazo.local.bike.infra.net.response.travel.specialcoupon

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(val code: String?, val message: String?, val title: String?)
