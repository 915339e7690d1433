/*
 * Draws a tappable menu tile in the theme's background colors: a 24dp tinted icon, optionally
 * carrying a plain notice badge, stacked above a caption-styled label. The whole column sits
 * inside a rectangular Button, so the entire tile is the tap target and onClick fires for a touch
 * anywhere on it. Two previews render the tile with and without the badge under different theme
 * wrappers.
 */
package com.sysazo.local.bike.presentation.other.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import app.bike.ui.SpacerComposables.spacerHeight
import app.drive.theme.DriveTheme
import theme.DriveThemePreview

@Composable
fun OtherTopIconTextWithBadgeVerticalItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconImageResId: Int,
    @StringRes textRes: Int,
    hasNoticeBadge: Boolean,
    onClick: () -> Unit
) {
    // The copy keeps the default button colors for disabled states and overrides only the enabled
    // container and content colors.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = DriveTheme.colors.background,
            contentColor = DriveTheme.colors.onBackground,
        )
    ) {
        Column(
            modifier = Modifier.padding(vertical = DriveTheme.spacings.padding.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BadgedBox(
                badge = {
                    if (hasNoticeBadge) {
                        // Shown only when hasNoticeBadge is true; otherwise the badge slot stays
                        // empty and BadgedBox draws just the icon.
                        Badge()
                    }
                }
            ) {
                // The icon has no content description, leaving the Text below as the readable
                // label, and the onBackground tint recolors any drawable to match that label.
                Image(
                    painter = painterResource(iconImageResId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(DriveTheme.colors.onBackground)
                )
            }
            spacerHeight(DriveTheme.spacings.space.small)
            Text(
                text = stringResource(textRes),
                modifier = Modifier,
                style = DriveTheme.typography.caption.copy(color = DriveTheme.colors.onBackground),
            )
        }
    }
}

@Preview
@Composable
private fun OtherTopIconTextWithBadgeVerticalItemPreview1() {
    DriveTheme {
        // Badge-on preview, rendered inside DriveTheme with its default settings.
        OtherTopIconTextWithBadgeVerticalItem(
            iconImageResId = R.drawable.ic_eta_car,
            textRes = R.string.other_interior_color_parking_spot_share_label,
            hasNoticeBadge = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun OtherTopIconTextWithBadgeVerticalItemPreview2() {
    // Badge-off preview, wrapped with DriveThemePreview and given the bike app style resource
    // instead of plain DriveTheme.
    DriveThemePreview(R.style.BikeAppTheme) {
        OtherTopIconTextWithBadgeVerticalItem(
            iconImageResId = R.drawable.ic_item_payment,
            textRes = R.string.other_interior_color_navigation_setting,
            hasNoticeBadge = false,
            onClick = {},
        )
    }
}
