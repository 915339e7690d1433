/*
 * Both fields default to null, so an empty instance can be built.
 */
package com.sysazo.value.emergencycall

import java.io.Serializable

data class BackupEmergencyCallResponse(
    val appVehicleInfo: List<AppVehicleInfo>? = null,
    val userInfo: UserInfo? = null,
) : Serializable
