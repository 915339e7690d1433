/*
 * Plain value holder for one place record with integer coordinates and a Long timestamp; every
 * field is nullable.
 */
package com.sysazo.local.bike.infra.database.legacy

data class LegacySpotHistoryRow(
    val name: String?,
    val lon: Int?,
    val lat: Int?,
    val address: String?,
    val tel: String?,
    val nodeId: String?,
    val spotId: String?,
    val provId: String?,
    val cateCode: String?,
    val note: String?,
    val timeStamp: Long?,
)
