/*
 * Display-ready row for one emergency call: formatted date, time and an auto flag.
 */
package com.sysazo.local.bike.presentation.emergencycall.history

data class EmergencyCallHistoryUiModel(
    val dateText: String,
    val timeText: String,
    val isAuto: Boolean
)
