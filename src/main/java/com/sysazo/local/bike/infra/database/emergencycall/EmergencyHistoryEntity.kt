/*
 * Describes one emergency call record; only completedAt must be given, and every other field has a
 * default.
 */
package com.sysazo.local.bike.infra.database.emergencycall

data class EmergencyHistoryEntity(
    val id: Long = 0,
    val completedAt: Long,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val reason: String? = null,
    val isAuto: Boolean = false
)
