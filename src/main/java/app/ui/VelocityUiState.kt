/*
 * Speed display state holding the velocity as ready-made text plus the isOver and isSettingEnabled
 * flags.
 */
package app.ui

data class VelocityUiState(val velocity: String, val isOver: Boolean, val isSettingEnabled: Boolean)
