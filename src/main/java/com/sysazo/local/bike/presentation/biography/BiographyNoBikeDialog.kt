/*
 * Shows a Compose dialog telling the user that no bike is registered, with a register button and a
 * cancel button. The cancel button, a back press and any dismiss request all call onCancel, and
 * the register button calls onRegisterClick. The dialog itself does not close; the caller decides
 * when to stop showing it.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties

import app.bike.ui.DialogButtonBar
import app.drive.theme.DriveTheme
import app.textinput.CustomDialog

import com.sysazo.local.bike.R

@Composable
fun BiographyNoBikeDialog(onRegisterClick: () -> Unit, onCancel: () -> Unit) {
    CustomDialog(
        onDismissRequest = onCancel,
        headerContent = {
            Text(
                text = "チャリが登録されていません",
            )
        },
        bodyContent = {
            Text(text = "足あとを使うにはチャリを登録してください")
        },
        footerContent = {
            DialogButtonBar(
                positiveText = stringResource(id = R.string.biography_no_bike_dialog_register),
                onClickPositive = onRegisterClick,
                modifier = Modifier,
                cancelString = stringResource(id = R.string.cancel),
                cancelCallback = onCancel,
            )
        },

        dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    )
}

@Preview
@Composable
private fun BiographyNoBikeDialogPreview() {
    // The preview uses empty lambdas inside DriveTheme, so its buttons do nothing.
    DriveTheme {
        BiographyNoBikeDialog(
            onRegisterClick = {},
            onCancel = {},
        )
    }
}
