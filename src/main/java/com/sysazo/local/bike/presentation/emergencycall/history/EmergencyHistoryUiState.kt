/*
 * Stages of one history load: Idle before loading starts, then Loading, ending in Success with
 * rows or Error with a possibly null message.
 */
package com.sysazo.local.bike.presentation.emergencycall.history

sealed interface EmergencyHistoryUiState {
    data object Idle : EmergencyHistoryUiState
    data object Loading : EmergencyHistoryUiState
    data class Success(val histories: List<EmergencyCallHistoryUiModel>) : EmergencyHistoryUiState
    data class Error(val message: String?) : EmergencyHistoryUiState
}
