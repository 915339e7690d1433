/*
 * Draws the dialog heading as one bold Text from a localized string resource, so it follows the
 * device locale.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

// Title text of the vehicle overwrite confirmation dialog.
@Composable
internal fun OverwriteDialogTitle() {
    // Bold weight and DialogTitleTextSize set it apart from the body text.
    Text(
        text = stringResource(R.string.transfer_input_overwrite_title),
        color = PrimaryTextColor,
        fontSize = DialogTitleTextSize,
        fontWeight = FontWeight.Bold
    )
}
