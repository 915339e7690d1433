/*
 * Holds a JSON response carrying a single required is_success boolean.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRouteUpdateResponse(
    @Json(name = "is_success") val isSuccess: Boolean
)
