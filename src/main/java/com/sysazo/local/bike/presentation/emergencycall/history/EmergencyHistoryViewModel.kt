/*
 * Loads all emergency call histories through the use case and publishes the progress as a state
 * flow. Construction starts the first load, and each load sets Loading before replacing it with
 * Success or Error.
 */
package com.sysazo.local.bike.presentation.emergencycall.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryEntity
import com.sysazo.local.bike.usecase.EmergencyHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EmergencyHistoryViewModel @Inject constructor(
    private val emergencyHistoryUseCase: EmergencyHistoryUseCase
) : ViewModel() {

    /**
     * Starts at Idle until the coroutine launched from init sets Loading.
     */
    private val _uiState = MutableStateFlow<EmergencyHistoryUiState>(EmergencyHistoryUiState.Idle)
    val uiState: StateFlow<EmergencyHistoryUiState> = _uiState.asStateFlow()

    init {
        loadHistories()
    }

    private fun EmergencyHistoryEntity.toUiModel(): EmergencyCallHistoryUiModel {
        // java.util.Date reads completedAt as milliseconds since the epoch, and the same Date
        // feeds both text fields.
        val date = Date(this.completedAt)
        return EmergencyCallHistoryUiModel(
            dateText = DateFormat.DATE_MD_SPLIT_SLASH.toString(date),
            timeText = DateFormat.TIME_UNIT_SECOND_SPLIT_COLON.toString(date),
            isAuto = this.isAuto
        )
    }

    fun loadHistories() {
        viewModelScope.launch {
            _uiState.value = EmergencyHistoryUiState.Loading
            // Any exception from the use case becomes Error with its message instead of escaping
            // the coroutine, and an empty list still counts as Success.
            runCatching {
                emergencyHistoryUseCase.getAllHistories()
            }.onSuccess { histories ->
                _uiState.value = EmergencyHistoryUiState.Success(
                    histories = histories.map { it.toUiModel() }
                )
            }.onFailure { e ->
                _uiState.value = EmergencyHistoryUiState.Error(e.message)
            }
        }
    }
}
