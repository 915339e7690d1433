package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable
import c3.g_2
import com.sysazo.local.bike.R
import h1.ef_2
import font.p_2

// Title text of the vehicle overwrite confirmation dialog.
@Composable
internal fun OverwriteDialogTitle() {
    // Shares PrimaryTextColor with the message; only the title sets a font weight and uses the
    // title text size.
    ef_2.b(
        text = g_2.b(R.string.transfer_input_overwrite_title),
        color = PrimaryTextColor,
        fontSize = DialogTitleTextSize,
        fontWeight = p_2.m
    )
}
