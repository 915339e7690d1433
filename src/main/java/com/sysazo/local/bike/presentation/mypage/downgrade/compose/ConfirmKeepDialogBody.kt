/*
 * Wraps the keep-confirmation dialog content in a box at 0.9 of the available width and passes the
 * dialog state and its three callbacks straight through.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel

@Composable
private fun ConfirmKeepDialogBody(
    keep: DowngradeViewModel.DialogState.ConfirmKeep,
    onOpenMainBikeSelector: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // At 0.9f, a 360dp-wide slot gives the content 324dp.
    Box(
        modifier = Modifier.fillMaxWidth(0.9f),
    ) {
        ConfirmKeepDialogContent(
            dialog = keep,
            onOpenMainBikeSelector = onOpenMainBikeSelector,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}
