/*
 * Speed-limit image resource, null when absent, plus a setting flag that defaults to off.
 */
package app.ui

data class SpeedLimitUiState(val imageRes: Int? = null, val isSettingEnabled: Boolean = false)
