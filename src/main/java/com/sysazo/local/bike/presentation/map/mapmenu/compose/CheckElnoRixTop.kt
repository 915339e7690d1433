package com.sysazo.local.bike.presentation.map.mapmenu.compose

/**
 * チェックボックスの状態
 */
data class CheckElnoRixTop(
    val elnoRixTop: ElnoRixIconType,
    val isChecked: Boolean,
    val isEnabled: Boolean,
)
