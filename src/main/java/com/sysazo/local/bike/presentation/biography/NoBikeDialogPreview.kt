/*
 * Previews BiographyNoBikeDialog in DrivePreviewTheme with two empty callbacks, so its buttons do
 * nothing.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.drive.theme.DrivePreviewTheme

@Preview
@Composable
private fun NoBikeDialogPreview() = DrivePreviewTheme {
    BiographyNoBikeDialog({}, {})
}
