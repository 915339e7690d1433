package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputUiState

// Input screen in its loading state with sample input and no-op callbacks.
internal val LoadingEmergencyCallTransferInputScreen: @Composable () -> Unit = {
    EmergencyCallTransferInputScreen(
        state = EmergencyCallTransferInputUiState.Loading(transferNumberInput = "123456"),
        onCancel = {},
        onTransferNumberChange = {},
        onDoneClick = {},
        onConfirmOverwrite = {},
        onDismissOverwrite = {},
    )
}
