/*
 * Response body holding a list of vehicle records and a UserInfo, both required.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyBackupGetResponse(
    val appVehicleInfo: List<AppVehicleInfo>,
    val userInfo: UserInfo
)
