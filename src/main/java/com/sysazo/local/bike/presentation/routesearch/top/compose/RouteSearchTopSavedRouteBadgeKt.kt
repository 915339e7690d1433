/*
 * Draws a saved-route badge as a full-width band. Inside it is a rounded pill holding a tappable
 * clear icon, a capsule label and the route title on one line. The label text switches on
 * isEdited. The band background is either the theme's badge background or transparent. Colors,
 * spacing and type come from theme lookups at composition time. Three previews cover the default,
 * transparent-band and edited states.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import androidx.compose.ui.graphics.Color
import app.drive.theme.DrivePreviewTheme
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.drive.theme.getTypographies
import app.bike.ui.DriveColorsProvider

private val PillCornerRadius = 4.dp
/**
 * Larger than half the label's height, so the label's ends are drawn fully round as a capsule.
 */
private val LabelCornerRadius = 100.dp
/**
 * Touch area of the clear button. The icon itself is drawn at ClearIconSize inside it.
 */
private val ClearButtonSize = 32.dp
private val ClearIconSize = 16.dp

@Composable
fun RouteSearchTopSavedRouteBadge(
    title: String,
    isEdited: Boolean,
    onClickClear: () -> Unit,
    modifier: Modifier = Modifier,
    useFixedColor: Boolean = false,
) {
    Row(
        modifier
            .fillMaxWidth()
            .background(
                if (useFixedColor) {
                    // With useFixedColor the outer band draws nothing, so whatever lies behind the
                    // badge shows around the pill.
                    Color.Transparent
                } else {
                    // Only this background comes from DriveColorsProvider. Every other color in
                    // the badge comes from getColors.
                    DriveColorsProvider.getDriveColors().badgeBackground
                },
            )
            .padding(getSpacings().compact.medium),
    ) {
        // Inner pill: clipping before background keeps the surface color inside the 4.dp rounded
        // corners.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(PillCornerRadius))
                .background(getColors().badgeSurface)
                .padding(vertical = getSpacings().compact.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clickable comes before padding, so taps anywhere in the 32.dp square count. The
            // padding of (32 − 16) / 2 = 8.dp per side then shrinks the drawn icon to 16.dp.
            Image(
                painter = painterResource(id = R.drawable.vector_close),
                contentDescription = null,
                modifier = Modifier
                    .size(ClearButtonSize)
                    .clickable(onClick = onClickClear)
                    .padding((ClearButtonSize - ClearIconSize) / 2),
                colorFilter = ColorFilter.tint(getColors().clearIcon),
            )
            // Chooses the edited label string when isEdited is true, otherwise the plain
            // saved-route label.
            Text(
                text = stringResource(
                    id = if (isEdited) {
                        R.string.route_search_top_saved_route_edited_label
                    } else {
                        R.string.route_search_top_saved_route_label
                    },
                ),
                modifier = Modifier
                    .clip(RoundedCornerShape(LabelCornerRadius))
                    .background(getColors().labelBackground)
                    .padding(horizontal = getSpacings().compact.medium, vertical = getSpacings().compact.small),
                color = getColors().labelText,
                style = getTypographies().label,
            )
            // weight(1f) gives the title only the width left after the icon and label. A long
            // title is cut with an ellipsis on one line instead of pushing the label aside.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = getSpacings().regular.small, end = getSpacings().compact.medium),
                color = getColors().titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypographies().body,
            )
        }
    }
}

@Preview
@Composable
private fun RouteSearchTopSavedRouteBadgePreview() {
    DrivePreviewTheme {
        RouteSearchTopSavedRouteBadge(
            title = "井の頭恩賜公園",
            isEdited = false,
            onClickClear = {},
        )
    }
}

/**
 * Same badge with useFixedColor = true, showing the transparent outer band.
 */
@Preview
@Composable
private fun RouteSearchTopSavedRouteBadgeMapModePreview() {
    DrivePreviewTheme {
        RouteSearchTopSavedRouteBadge(
            title = "井の頭恩賜公園",
            isEdited = false,
            onClickClear = {},
            useFixedColor = true,
        )
    }
}

@Preview
@Composable
private fun RouteSearchTopSavedRouteBadgeEditedPreview() {
    DrivePreviewTheme {
        RouteSearchTopSavedRouteBadge(
            title = "井の頭恩賜公園",
            isEdited = true,
            onClickClear = {},
        )
    }
}
