/*
 * Maps a user profile JSON object whose snake_case keys are bound through @Json names to camelCase
 * properties. Every field is an optional string, so absent keys become null, and total_distance
 * stays text rather than a number.
 */
package com.sysazo.local.bike.data.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsersProfileResponse(
    @Json(name = "sysazo_id")
    val sysazoId: String? = null,
    @Json(name = "service_type")
    val serviceType: String? = null,
    @Json(name = "public_user_id")
    val publicUserId: String? = null,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "icon_path")
    val iconPath: String? = null,
    @Json(name = "register_time")
    val registerTime: String? = null,
    @Json(name = "update_time")
    val updateTime: String? = null,
    @Json(name = "total_distance")
    val totalDistance: String? = null
)
