/*
 * Holds the VIN being edited as a StateFlow and checks it only when the user decides, sending the
 * result out as one-shot actions. init replaces the whole state with the stored VIN, so call it
 * before any edits or they are lost. onVinChange copies each keystroke into the state, and
 * onDecideClick reads the latest value and emits either a toast or the accepted VIN.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class BikeVinSettingViewModel : ViewModel() {

    sealed class Action {
        data class DecideVin(val vin: String) : Action()
        data class ShowToast(@StringRes val messageRes: Int) : Action()
    }

    private val _uiState = MutableStateFlow(BikeVinSettingUiState())
    val uiState: StateFlow<BikeVinSettingUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the action, and actions
     * emitted while nobody collects are dropped.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    fun init(currentVin: String) {
        _uiState.value = BikeVinSettingUiState(vin = currentVin)
    }

    fun onVinChange(vin: String) {
        _uiState.value = _uiState.value.copy(vin = vin)
    }

    fun onDecideClick() {
        viewModelScope.launch {
            val vin = _uiState.value.vin
            // Blank comes first, so 300 spaces gives the empty toast, not the too-long one; 257
            // letters gives too-long, and 256 passes.
            when {
                vin.isBlank() -> _action.emit(Action.ShowToast(R.string.bike_vin_setting_empty))
                vin.length > MAX_VIN_LENGTH -> _action.emit(Action.ShowToast(R.string.bike_vin_setting_too_long))
                else -> _action.emit(Action.DecideVin(vin))
            }
        }
    }

    companion object {
        const val MAX_VIN_LENGTH = 256
    }
}
