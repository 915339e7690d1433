/*
 * Immutable screen state; by default the flags are false and the name and phone number are empty.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo

data class EmergencyCallBasicInfoSettingUiState(
    val isRegistrationFlow: Boolean = false,
    val isNew: Boolean = false,
    val fullName: String = "",
    val phoneNumber: String = "",
)
