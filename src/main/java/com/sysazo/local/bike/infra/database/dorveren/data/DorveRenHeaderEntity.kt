/*
 * Holds one DorveRen log header row, with its state, title, timing and bike and timeline
 * references.
 */
package com.sysazo.local.bike.infra.database.dorveren.data

import com.sysazo.local.bike.data.dorveren.DorveRenState

/**
 * createdAt and updatedAt read the clock separately at construction, so they can differ slightly,
 * and copy() keeps the old values unless they are passed in.
 */
data class DorveRenHeaderEntity(
    val id: Int = 0,
    val state: DorveRenState = DorveRenState.INIT,
    val title: String? = null,
    val logDate: String? = null,
    val positioningStart: String? = null,
    val positioningEnd: String? = null,
    val datum: Byte = 1,
    val logType: Short = 8,
    val bikeId: String? = null,
    val timelineItemId: String? = null,
    val startTime: Long = 0L,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
