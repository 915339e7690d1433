/*
 * Request body pairing a vehicle info list with user info.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyBackupRequest(
    val appVehicleInfo: List<AppVehicleInfo>,
    val userInfo: UserInfo
)
