/*
 * Java-serializable pairing of a required vehicle list with one required UserInfo.
 */
package com.sysazo.value.emergencycall

import java.io.Serializable

data class BackupDataRequest(
    val appVehicleInfo: List<AppVehicleInfo>,
    val userInfo: UserInfo
) : Serializable
