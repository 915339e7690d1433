/*
 * Shows the touring-road retry string as a button label, styled with the shared button typography
 * recolored to the theme's text-button color.
 */
package com.sysazo.local.bike.presentation.touringroad.top.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navrail.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider
import com.sysazo.local.bike.R

/**
 * Like the around-more label, the RowScope receiver limits callers to a Row scope such as a
 * button's content.
 */
@Composable
internal fun RowScope.RetryButtonText() {
    Text(
        text = stringResource(id = R.string.touring_road_retry),
        style = DriveTypographyProvider.getDriveTypographies().button.copy(color = DriveColorsProvider.provideDriveColors().textButton),
    )
}
