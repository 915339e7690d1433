package com.sysazo.local.bike.presentation.map.showmap.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.bike.ui.DialogButtonBar
import app.drive.theme.DriveTheme
import app.textinput.CaptionText
import app.textinput.CustomDialog
import app.textinput.HeaderText
import com.sysazo.local.bike.R

/**
 * Outside dismissal and the close button both call onClose, so the caller decides when the dialog
 * stops showing.
 */
@Composable
fun FloodMapMarkerDialog(
    name: String,
    onClose: () -> Unit,
) {
    CustomDialog(
        onDismissRequest = onClose,
        title = { CaptionText(text = stringResource(R.string.map_flooded_icon_title)) },
        message = { HeaderText(text = name) },
        buttonBar = { DialogButtonBar.show(label = stringResource(R.string.close), onAction = onClose) },
    )
}

@Preview
@Composable
private fun FloodMapMarkerDialogPreview() {
    DriveTheme {
        FloodMapMarkerDialog(
            name = "与論空港トンネル",
            onClose = {},
        )
    }
}
