/*
 * Draws the dialog body as one Text whose wording comes from string resources, so it follows the
 * device locale.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import androidx.compose.material3.Text

// Body text of the vehicle overwrite confirmation dialog.
@Composable
internal fun OverwriteDialogMessage() {
    // Uses the same PrimaryTextColor as the dialog title.
    Text(
        text = stringResource(R.string.transfer_input_overwrite_message),
        color = PrimaryTextColor,
        fontSize = DialogBodyTextSize,
    )
}
