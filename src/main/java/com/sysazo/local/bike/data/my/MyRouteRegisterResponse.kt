/*
 * Holds a JSON response with an is_success flag, a MyRoute and a MyRouteError, all nullable.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRouteRegisterResponse(
    @Json(name = "is_success") val isSuccess: Boolean?,
    val route: MyRoute?,
    val error: MyRouteError?
)
