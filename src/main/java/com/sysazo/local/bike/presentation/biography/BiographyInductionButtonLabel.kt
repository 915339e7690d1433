/*
 * Shows the localized induction-button label in a RowScope, styled with listSubLargeTypography
 * from DriveTypographyProvider; it is private and can only be called inside a row.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.bike.ui.DriveTypographyProvider

@Composable
private fun RowScope.BiographyInductionButtonLabel() {
    Text(
        text = stringResource(R.string.biography_timeline_induction_button),
        style = DriveTypographyProvider.getDriveTypographies().listSubLargeTypography,
    )
}
