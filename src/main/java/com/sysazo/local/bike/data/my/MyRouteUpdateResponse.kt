package com.sysazo.local.bike.data.my

import lv.Json
import lv.JsonClass

/**
 * is_success is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class MyRouteUpdateResponse(
    @Json(name = "is_success") val isSuccess: Boolean
)
