package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputUiState

// Input screen in its loading state with sample input and no-op callbacks.
internal val LoadingEmergencyCallTransferInputScreen: @Composable () -> Unit = {
    EmergencyCallTransferInputScreen(
        uiState = EmergencyCallTransferInputUiState.Loading(transferCode = "123456"),
        onBack = {},
        onTransferCodeChanged = {},
        onSubmit = {},
        onOverwriteConfirmed = {},
        onOverwriteCancelled = {},
    )
}
