package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON "mergeSuccess" and numeric "key" map to isSuccess and routeKey; both are required.
 */
@JsonClass(generateAdapter = true)
data class MyRouteDeleteResult(
    @Json(name = "mergeSuccess") val isSuccess: Boolean,
    @Json(name = "key") val routeKey: Long
)
