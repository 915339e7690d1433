package com.sysazo.local.bike.presentation.featureroad.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textinput.CustomDialog
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale

/**
 * The dialog's own dismiss and its close icon both call onDismiss, so either path
 * closes it the same way.
 */
@Composable
fun FeatureRoadPhotoDialog(
    photoUrl: String,
    onDismiss: () -> Unit,
) {
    CustomDialog(
        onDismissRequest = onDismiss,
        bodyContent = {
            AsyncImage(
                model = photoUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(1f),
                contentScale = ContentScale.Fit,
            )
        },
        isCloseIconVisible = true,
    )
}
