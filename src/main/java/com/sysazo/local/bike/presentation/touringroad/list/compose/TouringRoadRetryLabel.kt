/*
 * Shows the retry text from a string resource in the theme's button label style, recolored to the
 * text-button color. As a RowScope extension it can only be called inside row content such as a
 * button's.
 */
package com.sysazo.local.bike.presentation.touringroad.list.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R

// Content of the retry TextButton
@Composable
internal fun RowScope.TouringRoadRetryLabel() {
    Text(
        text = stringResource(R.string.touring_road_retry),
        style = DriveTheme.typographies.buttonLabel.copy(
            color = DriveTheme.colors.textButton
        )
    )
}
