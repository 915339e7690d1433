/*
 * Data class holding one required string, read and written under the JSON key "key".
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRouteDeleteRouteKey(
    @Json(name = "key") val key: String
)
