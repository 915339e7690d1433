/*
 * Error details read from the JSON keys error_code and error_msg; both are optional and default to
 * null.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorInfo(
    @Json(name = "error_code") val errorCode: String? = null,
    @Json(name = "error_msg") val errorMsg: String? = null
)
