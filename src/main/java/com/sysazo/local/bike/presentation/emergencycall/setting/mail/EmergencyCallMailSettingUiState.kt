/*
 * Immutable screen state holding three mail address strings, two mode flags and an about-dialog
 * visibility flag.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail

/**
 * Every field has a default, so a no-argument instance gives empty addresses with all flags false.
 */
data class EmergencyCallMailSettingUiState(
    val isRegistrationFlow: Boolean = false,
    val isNew: Boolean = false,
    val mail1: String = "",
    val mail2: String = "",
    val mail3: String = "",
    val showAboutDialog: Boolean = false,
)
