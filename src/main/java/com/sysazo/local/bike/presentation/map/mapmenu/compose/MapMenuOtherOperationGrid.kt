/*
 * Lays out map menu operation buttons as a single row of equal-width cells, each a circular icon
 * above a white label. MapMenuOtherOperationGrid keeps at most MAX_COLUMNS buttons and passes each
 * one's icon, label and click handler to MapMenuCircleIconTextButton. It fills short lists with
 * weighted Spacers, so a cell's width never depends on how many buttons are given. The preview
 * feeds the grid three sample buttons.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import app.bike.ui.DriveTypographyProvider

/**
 * Number of cells in the row; because every cell and Spacer has weight 1, each takes one fifth of
 * the padded width.
 */
private const val MAX_COLUMNS = 5
/**
 * Icon side length, applied as CircleIconSize.dp, which gives 48.dp.
 */
private val CircleIconSize = 48f

@Composable
fun MapMenuOtherOperationGrid(
    buttons: List<MapMenuOtherOperationButton>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.contents_margin_16dp),
                vertical = dimensionResource(R.dimen.contents_margin_8dp),
            ),
    ) {
        // 最大`MAX_COLUMNS`個まで表示
        buttons.take(MAX_COLUMNS).forEach { button ->
            MapMenuCircleIconTextButton(
                iconRes = button.iconRes,
                labelRes = button.labelRes,
                onClick = button.onClick,
                modifier = Modifier.weight(1f)
            )
        }
        // 余白用に`MAX_COLUMNS`に満たない列をSpacerで埋める
        repeat(MAX_COLUMNS - buttons.size) {
            // With 3 buttons this runs 5 - 3 = 2 times. With 7 buttons, take keeps 5 and
            // repeat(-2) runs zero times, so the row never holds more than five cells.
            Spacer(
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun MapMenuCircleIconTextButton(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val margin = dimensionResource(R.dimen.map_menu_circle_icon_text_margin)

    // clickable comes before padding, so the 4.dp vertical padding is part of the tap area; the
    // width comes from the weight modifier the caller passes in.
    Column(
        modifier = modifier
            .clickable {
                onClick()
            }
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping this wrapper to CircleShape makes the icon draw as a circle.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.clip(CircleShape)
        ) {
            // The label string is also the content description, so screen readers announce the
            // same text shown under the icon.
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(labelRes),
                modifier = Modifier.size(CircleIconSize.dp),
            )
        }
        // The top padding from map_menu_circle_icon_text_margin sets the gap between the icon and
        // the label.
        Text(
            text = stringResource(labelRes),
            color = Color.White,
            style = DriveTypographyProvider.getDriveTypographies().chipLabelMediumUnderstateTypography,
            modifier = Modifier
                .padding(top = margin),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun MapMenuOtherOperationGridPreview() {
    // Three buttons leave two Spacer cells, so the preview also shows the padding path.
    val buttons = listOf(
        MapMenuOtherOperationButton(
            iconRes = R.drawable.rain_mode,
            labelRes = R.string.map_menu_title_rain_mode,
            onClick = { /*no-op*/ },
        ),
        MapMenuOtherOperationButton(
            iconRes = R.drawable.rain_mode,
            labelRes = R.string.map_menu_title_rain_mode,
            onClick = { /*no-op*/ },
        ),
        MapMenuOtherOperationButton(
            iconRes = R.drawable.rain_mode,
            labelRes = R.string.map_menu_title_rain_mode,
            onClick = { /*no-op*/ },
        ),
    )
    MapMenuOtherOperationGrid(
        buttons = buttons,
    )
}
