/*
 * Holds one point record linked to a header by headerId, with position, time and movement values
 * as plain fields that all have defaults.
 */
package com.sysazo.local.bike.infra.database.dorveren.data

data class DorveRenPointEntity(
    val id: Int = 0,
    val headerId: Int = 0,
    val sequence: Int = 0,
    val time: Int = 0,
    val lon: Int = 0,
    val lat: Int = 0,
    val passTimeStamp: ByteArray =
        ByteArray(14),
    val distance: Short = -1,
    val accuracy: Byte = 0,
    val roadType: Short = -1,
    val altitude: Float = -1f,
    val direction: Int = -1,
    val createdAt: Long = System.currentTimeMillis()
)
