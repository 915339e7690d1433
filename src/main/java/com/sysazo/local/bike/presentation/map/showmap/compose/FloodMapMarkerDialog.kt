/*
 * Shows a dialog for a flooded map marker, with a fixed caption as its header, the marker's name
 * as its body and a single close button. The button and any dismiss request both call the same
 * onClose, so the caller decides when the dialog stops being shown.
 */
package com.sysazo.local.bike.presentation.map.showmap.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.bike.ui.DialogButtonBar
import app.drive.theme.DriveTheme
import app.textinput.CaptionText
import app.textinput.CustomDialog
import app.textinput.HeaderText
import com.sysazo.local.bike.R

@Composable
fun FloodMapMarkerDialog(
    name: String,
    onClose: () -> Unit,
) {
    CustomDialog(
        onDismissRequest = onClose,
        headerContent = { CaptionText(text = stringResource(R.string.map_flooded_icon_title)) },
        bodyContent = { HeaderText(text = name) },
        footerContent = {
            DialogButtonBar(positiveText = stringResource(R.string.close), onClickPositive = onClose, modifier = Modifier)
        },
    )
}

@Preview
@Composable
private fun FloodMapMarkerDialogPreview() {
    // The preview is wrapped in the app theme so it renders with the same styling the dialog gets
    // in the app.
    DriveTheme {
        FloodMapMarkerDialog(
            name = "与論空港トンネル",
            onClose = {},
        )
    }
}
