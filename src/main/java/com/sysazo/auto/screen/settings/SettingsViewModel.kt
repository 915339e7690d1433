/*
 * Holds the emergency-call settings as a StateFlow that starts at Loading. On construction, the
 * license check picks either an asynchronous load through the use case or an immediate default.
 * The getters read the latest Loaded value and fall back to defaults otherwise.
 */
package com.sysazo.auto.screen.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import license.LicenseManager

class SettingsViewModel(private val emergencyCallInfoUseCase: EmergencyCallInfoUseCase) : ViewModel() {

    private val _uiState = MutableStateFlow<SettingsUiState>(SettingsUiState.Loading)
    val uiState: StateFlow<SettingsUiState> = _uiState

    val currentState get() = _uiState.value

    init {
        // Unlicensed users skip the use case entirely and get the default Loaded state right away.
        if (LicenseManager.getInstance().isLicensed) {
            loadSafetyState()
        } else {
            setDefaultState()
        }
    }

    private fun loadSafetyState() {
        viewModelScope.launch {
            // A failure from getSettingStatus lands in onFailure and shows the same default as the
            // unlicensed path.
            runCatching {
                emergencyCallInfoUseCase.getSettingStatus()
            }.onSuccess { status ->
                val number = emergencyCallInfoUseCase.formatPhoneNumber(
                    emergencyCallInfoUseCase.getPhoneNumber()
                )
                _uiState.value = SettingsUiState.Loaded(
                    emergencySettingStatus = status,
                    emergencyPhoneNumber = number
                )
            }.onFailure {
                setDefaultState()
            }
        }
    }

    private fun setDefaultState() {
        _uiState.value = SettingsUiState.Loaded(
            emergencySettingStatus = EmergencySettingStatus.INITIAL,
            emergencyPhoneNumber = ""
        )
    }

    /**
     * This is empty while still Loading, as well as in the default state.
     */
    val emergencyPhoneNumber get() = (uiState.value as? SettingsUiState.Loaded)?.emergencyPhoneNumber ?: ""

    /**
     * This is false while Loading, since no status exists yet.
     */
    val isEmergencyRegistered get() =
        (uiState.value as? SettingsUiState.Loaded)?.emergencySettingStatus?.isRegistered ?: false
}
