/*
 * Requests a transfer code from the backup use case and shows its progress as a state flow, while
 * one-off toasts and clipboard requests go out on a separate shared flow. Issuing moves the state
 * from Loading to Success, or back to Idle with an error toast; copying emits a clipboard event
 * and then a toast.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.usecase.EmergencyBackupUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmergencyCallTransferIssueViewModel(
    private val backupUseCase: EmergencyBackupUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow<EmergencyCallTransferIssueUiState>(EmergencyCallTransferIssueUiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, events emitted while nothing is collecting are dropped rather than kept.
     */
    private val _event = MutableSharedFlow<EmergencyCallTransferIssueEvent>()
    val event = _event.asSharedFlow()

    fun issueTransferCode() {
        viewModelScope.launch {
            _uiState.value = EmergencyCallTransferIssueUiState.Loading

            backupUseCase.issueBackupCode().onSuccess { response ->
                _uiState.value = EmergencyCallTransferIssueUiState.Success(
                    transferCode = response.transferCode,
                    expirationDate = DateFormat.DATETIME_RFC3339_OFFSET.toDate(response.expiredDatetime)?.let {
                        DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(it)
                    } ?: ""
                )
            }.onFailure {
                // Returning to Idle clears Loading so issuing can be retried.
                _uiState.value = EmergencyCallTransferIssueUiState.Idle
                _event.emit(EmergencyCallTransferIssueEvent.ShowToast(R.string.transfer_issue_error_message))
            }
        }
    }

    fun onCopyCode(code: String) {
        viewModelScope.launch {
            // The clipboard event is emitted before the toast, so collectors receive them in that
            // order.
            _event.emit(EmergencyCallTransferIssueEvent.CopyToClipboard(code))
            _event.emit(EmergencyCallTransferIssueEvent.ShowToast(R.string.transfer_issue_copied_message))
        }
    }

    fun resetState() {
        _uiState.value = EmergencyCallTransferIssueUiState.Idle
    }
}
