/*
 * Idle before any request, Loading while issuing, Success holding the code and its expiry as
 * display-ready text.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue

sealed interface EmergencyCallTransferIssueUiState {
    object Idle : EmergencyCallTransferIssueUiState
    object Loading : EmergencyCallTransferIssueUiState
    data class Success(
        val transferCode: String,
        val expirationDate: String
    ) : EmergencyCallTransferIssueUiState
}
