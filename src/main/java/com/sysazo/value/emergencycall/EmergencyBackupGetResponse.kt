/*
 * Gson reads the vehicle list and user info from the keys "appVehicleInfo" and "userInfo", and
 * neither is declared nullable.
 */
package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName

data class EmergencyBackupGetResponse(
    @SerializedName("appVehicleInfo") val appVehicleInfo: List<AppVehicleInfo>,
    @SerializedName("userInfo") val userInfo: UserInfo,
)
