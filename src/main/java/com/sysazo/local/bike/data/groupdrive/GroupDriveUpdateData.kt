/*
 * Holds one member's group drive position update, with every value as a string and only
 * arrivalTime nullable.
 */
package com.sysazo.local.bike.data.groupdrive

data class GroupDriveUpdateData(
    val groupCode: String,
    val userName: String,
    val uuid: String,
    val arrivalTime: String?,
    val lat: String,
    val lon: String,
    val angle: String,
    val routeStatus: String,
    val appVer: String,
)
