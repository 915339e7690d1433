/*
 * Restores emergency call settings from a transfer code. startTransfer refreshes the garage list
 * and fetches the backup for the code. Depending on checkVehicleConsistency, it either asks the
 * user to confirm an overwrite or writes the backup at once through updateUserAndGarages. The
 * fetched backup and garage list are kept in fields so that onOverwriteConfirmed can finish the
 * restore after the prompt. Every UI state carries the typed code, and toasts and back navigation
 * go out once each on the event flow.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupGetResponse
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.usecase.EmergencyBackupUseCase
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import retrofit2.HttpException

class EmergencyCallTransferInputViewModel(
    private val backupUseCase: EmergencyBackupUseCase,
    private val infoUseCase: EmergencyCallInfoUseCase,
    private val garageUseCase: GarageUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase,
) : ViewModel() {

    /**
     * Set by startTransfer for onOverwriteConfirmed. It is null before a fetch succeeds or after a
     * cancel, and confirming then shows the no-data toast.
     */
    private var backupData: EmergencyBackupGetResponse? = null
    private var garageList: List<GarageEntity>? = null

    private val _uiState = MutableStateFlow<EmergencyCallTransferInputUiState>(EmergencyCallTransferInputUiState.Idle())
    val uiState = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is dropped,
     * not delivered later.
     */
    private val _event = MutableSharedFlow<EmergencyCallTransferInputEvent>()
    val event = _event.asSharedFlow()

    init {
        AnalyticsLogger.logEvent("Emergency_BackupStart")
    }

    fun onTransferCodeChanged(code: String) {
        // Keeps the current state type and only swaps the code, so typing during Loading or the
        // confirmation does not leave that state.
        _uiState.value = when (val it = _uiState.value) {
            is EmergencyCallTransferInputUiState.Idle -> it.copy(transferCode = code)
            is EmergencyCallTransferInputUiState.Loading -> it.copy(transferCode = code)
            is EmergencyCallTransferInputUiState.ShowOverwriteConfirmation -> it.copy(transferCode = code)
        }
    }

    fun startTransfer() {
        val code = _uiState.value.transferCode
        viewModelScope.launch {
            // A blank code, such as three spaces, only emits a toast: the state is left as it was
            // and nothing is fetched.
            if (code.isBlank()) {
                _event.emit(EmergencyCallTransferInputEvent.ShowToast(R.string.transfer_input_error_empty_code))
                return@launch
            }
            _uiState.value = EmergencyCallTransferInputUiState.Loading(code)
            val list = garageUseCase.fetchGarageWithUpdateDB(true)
            garageList = list

            backupUseCase.getBackupData(code).onSuccess { data ->
                backupData = data
                // A true result holds the write until the user confirms; false writes the backup
                // immediately.
                if (backupUseCase.checkVehicleConsistency(data, list)) {
                    _uiState.value = EmergencyCallTransferInputUiState.ShowOverwriteConfirmation(code)
                } else {
                    updateUserAndGarages(data, list)
                }
            }.onFailure { exception ->
                val errorMessage = if (exception is HttpException) {
                    R.string.transfer_input_contents_error_message
                } else {
                    R.string.emergency_common_connection_error
                }
                _uiState.value = EmergencyCallTransferInputUiState.Idle(code)
                _event.emit(EmergencyCallTransferInputEvent.ShowToast(errorMessage))
            }
        }
    }


    private suspend fun updateUserAndGarages(data: EmergencyBackupGetResponse, garageList: List<GarageEntity>?) {
        infoUseCase.saveUserInfoFromBackup(data.userInfo)
        updateGarages(data, garageList)
    }

    private suspend fun updateGarages(data: EmergencyBackupGetResponse, garageList: List<GarageEntity>?) {
        // The code is read back from state, so both the direct path and the confirm path return to
        // Idle with the code last shown.
        val transferCode = _uiState.value.transferCode
        _uiState.value = EmergencyCallTransferInputUiState.Loading(transferCode)

        // A failed update is logged and reported with a toast. State returns to Idle with the code
        // kept.
        runCatching {
            backupUseCase.updateGarageListFromBackup(data, garageList)
        }.onSuccess {
            // The toast and BackPage are emitted before the state returns to Idle, and the button
            // state refresh runs last.
            _event.emit(EmergencyCallTransferInputEvent.ShowToast(R.string.transfer_update_success_message))
            _event.emit(EmergencyCallTransferInputEvent.BackPage) // Navigate back on success
            _uiState.value = EmergencyCallTransferInputUiState.Idle(transferCode)
            AnalyticsLogger.logEvent("Emergency_BackupComplete")
            buttonStateUseCase.refresh()
        }.onFailure {
            Timber.d(it)
            _uiState.value = EmergencyCallTransferInputUiState.Idle(transferCode)
            _event.emit(EmergencyCallTransferInputEvent.ShowToast(R.string.emergency_common_connection_error))
        }
    }

    fun onOverwriteConfirmed() {
        val transferCode = _uiState.value.transferCode
        viewModelScope.launch {
            // With no cached backup, for example after a cancel cleared it, the flow ends in Idle
            // with a toast and writes nothing.
            val data = backupData ?: run {
                _uiState.value = EmergencyCallTransferInputUiState.Idle(transferCode)
                _event.emit(EmergencyCallTransferInputEvent.ShowToast(R.string.transfer_error_no_data))
                return@launch
            }
            _uiState.value = EmergencyCallTransferInputUiState.Loading(transferCode)
            updateUserAndGarages(data, garageList)
        }
    }

    fun onOverwriteCancelled() {
        val transferCode = _uiState.value.transferCode
        viewModelScope.launch {
            _uiState.value = EmergencyCallTransferInputUiState.Idle(transferCode)
            // Dropping the backup means a later confirm cannot apply it without a new
            // startTransfer.
            backupData = null
        }
    }
}
