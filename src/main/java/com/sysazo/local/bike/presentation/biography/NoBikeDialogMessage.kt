/*
 * Shows the localized no-bike dialog message through HeaderText; it is private to this file.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.textinput.HeaderText

@Composable
private fun NoBikeDialogMessage() {
    HeaderText(stringResource(R.string.biography_no_bike_dialog_message))
}
