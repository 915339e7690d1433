package com.sysazo.local.bike.presentation.featureroad.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textinput.CustomDialog
import p8.u_2
import androidx.compose.ui.layout.ContentScale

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
                Modifier.fillMaxWidth(1f),
                ContentScale.Fit,
            )
        },
        shouldShowCenteredCloseButton = true,
        onCenteredCloseClick = onDismiss,
    )
}
