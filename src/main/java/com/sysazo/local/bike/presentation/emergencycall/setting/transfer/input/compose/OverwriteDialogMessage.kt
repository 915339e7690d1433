package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable
import c3.g_2
import com.sysazo.local.bike.R
import h1.ef_2

// Body text of the vehicle overwrite confirmation dialog.
@Composable
internal fun OverwriteDialogMessage() {
    // Passes no fontWeight, unlike the title, and takes DialogBodyTextSize so body and title sizes
    // stay distinct.
    ef_2.b(
        text = g_2.b(R.string.transfer_input_overwrite_message),
        color = PrimaryTextColor,
        fontSize = DialogBodyTextSize,
    )
}
