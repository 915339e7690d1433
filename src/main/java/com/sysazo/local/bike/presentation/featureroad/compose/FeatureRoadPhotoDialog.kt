package com.sysazo.local.bike.presentation.featureroad.compose

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textinput.CustomDialog
import p8.u_2
import u2.j_2

/**
 * The dialog's own dismiss and the centered close button both call onDismiss, so either path
 * closes it the same way.
 */
@Composable
fun FeatureRoadPhotoDialog(
    photoUrl: String,
    onDismiss: () -> Unit,
) {
    CustomDialog(
        onDismiss = onDismiss,
        dialogView = {
            u_2.b(
                photoUrl,
                null,
                f_2.d(Modifier, 1f),
                j_2.a_2.b,
            )
        },
        shouldShowCenteredCloseButton = true,
        onCenteredCloseClick = onDismiss,
    )
}
