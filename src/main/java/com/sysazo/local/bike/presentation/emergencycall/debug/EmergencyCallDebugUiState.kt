/*
 * Immutable UI state holding a log retention in minutes, default 30, and whether a debug log
 * exists.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug

data class EmergencyCallDebugUiState(
    val logRetentionMinutes: Int = 30,
    val hasDebugLog: Boolean = false,
)
