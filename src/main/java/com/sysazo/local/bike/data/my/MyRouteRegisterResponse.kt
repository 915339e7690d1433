package com.sysazo.local.bike.data.my

import lv.Json
import lv.JsonClass

/**
 * All fields are nullable, so even an empty JSON object parses.
 */
@JsonClass(generateAdapter = true)
data class MyRouteRegisterResponse(
    @Json(name = "is_success") val isSuccess: Boolean?,
    val route: MyRoute?,
    val error: MyRouteError?
)
