package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputUiState

// Input screen in its idle state with no-op callbacks.
internal val IdleEmergencyCallTransferInputScreen: @Composable () -> Unit = {
    EmergencyCallTransferInputScreen(
        uiState = EmergencyCallTransferInputUiState.Idle(),
        onBack = {},
        onTransferCodeChanged = {},
        onSubmit = {},
        onOverwriteConfirmed = {},
        onOverwriteCancelled = {},
    )
}
