/*
 * Shows the localized "add customize" timeline label as plain text; because it is private, only
 * code in this file can call it.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import com.sysazo.local.bike.R

@Composable
private fun BiographyAddCustomizeLabel() {
    Text(text = stringResource(R.string.biography_timeline_add_customize))
}
