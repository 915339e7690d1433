/*
 * Settings UI state: Loading until emergency-call data arrives, then Loaded with its status and
 * formatted phone number.
 */
package com.sysazo.auto.screen.settings

import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus

sealed class SettingsUiState {
    object Loading : SettingsUiState()
    data class Loaded(
        val emergencySettingStatus: EmergencySettingStatus,
        val emergencyPhoneNumber: String
    ) : SettingsUiState()
}
