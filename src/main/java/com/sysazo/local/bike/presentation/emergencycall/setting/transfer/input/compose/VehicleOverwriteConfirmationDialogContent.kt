package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable

// Overwrite confirmation dialog with no-op callbacks.
internal val VehicleOverwriteConfirmationDialogContent: @Composable () -> Unit = {
    VehicleOverwriteConfirmationDialog(
        onConfirm = {},
        onDismiss = {},
    )
}
