/*
 * Shows the touring-road "around more" string as a button label, styled with the shared button
 * typography recolored to the theme's text-button color.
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
 * The RowScope receiver means this can only be called inside a Row scope, such as a Material
 * button's content.
 */
@Composable
internal fun RowScope.AroundMoreButtonText() {
    Text(
        text = stringResource(id = R.string.touring_road_around_more),
        style = DriveTypographyProvider.getDriveTypographies().button.copy(color = DriveColorsProvider.provideDriveColors().textButton),
    )
}
