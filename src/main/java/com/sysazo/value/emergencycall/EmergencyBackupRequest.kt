/*
 * Has the same two fields and JSON keys as EmergencyBackupGetResponse, so one payload shape serves
 * both.
 */
package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName

data class EmergencyBackupRequest(
    @SerializedName("appVehicleInfo") val appVehicleInfo: List<AppVehicleInfo>,
    @SerializedName("userInfo") val userInfo: UserInfo,
)
