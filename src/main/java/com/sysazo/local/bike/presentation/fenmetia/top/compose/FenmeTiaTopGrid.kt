/*
 * Lays out FenmeTiaPeltaRiaType entries as a grid of equal-width clickable cards, each showing an
 * icon over a label of up to two lines. FenmeTiaTopGrid splits the items into rows, with the
 * column count taken from the screen orientation. It passes each item to FenmeTiaTopGridItem,
 * whose click hands that item back through onItemClick. The two previews render every enum value,
 * once in the default preview theme and once with R.style.BikeAppTheme.
 */
package com.sysazo.local.bike.presentation.fenmetia.top.compose

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel.FenmeTiaPeltaRiaType
import component.DriveCard
import app.drive.theme.DriveTheme
import theme.DriveThemePreview

@Composable
fun FenmeTiaTopGrid(
    modifier: Modifier = Modifier,
    items: List<FenmeTiaPeltaRiaType>,
    onItemClick: (FenmeTiaPeltaRiaType) -> Unit,
) {
    // Portrait gets 4 columns and any other orientation gets 8. The value comes from
    // LocalConfiguration, so a rotation recomposes the grid with the new count.
    val columnCount = if(LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 4 else 8
    // chunked keeps the item order and leaves only the last row short. For example, 10 items in
    // portrait give rows of 4, 4 and 2, and an empty list gives no rows at all.
    val rows = items.chunked(columnCount)

    Column(
        modifier = modifier.padding(
            start = DriveTheme.spacings.horizontal.medium,
            top = DriveTheme.spacings.vertical.large,
            end = DriveTheme.spacings.horizontal.medium
        ),
        verticalArrangement = Arrangement.spacedBy(DriveTheme.spacings.gap.small)
    ) {
        rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(DriveTheme.spacings.gap.small)) {
                row.forEach {
                    // Every box in a row has weight 1, so the row width is split equally between
                    // them.
                    Box(modifier = Modifier.weight(1f)) {
                        // The lambda captures this item, so the caller learns which entry was
                        // tapped.
                        FenmeTiaTopGridItem(
                            item = it,
                            callback = { onItemClick(it) }
                        )
                    }
                }
                // Fill the rest of a short row so its items keep the width of a full row
                for (i in 0 until columnCount - row.size) {
                    // For a portrait row of 2 items, this adds 2 empty boxes, so each item still
                    // takes a quarter of the width.
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun FenmeTiaTopGridItem(
    item: FenmeTiaPeltaRiaType,
    callback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 80dp height keeps all cards the same size whatever their label length. Because
    // clickable sits on the modifier given to the card, the whole card area responds to taps.
    val modifierClickable = modifier
        .fillMaxWidth()
        .height(80.dp)
        .clickable(onClick =  callback)

    DriveCard(modifierClickable) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = item.resId),
                contentDescription = stringResource(id = item.textId),
                modifier = Modifier.size(24.dp),
                tint = DriveTheme.colors.contentPrimary
            )
            Spacer(modifier = Modifier.height(DriveTheme.spacings.gap.small))
            Text(
                text = stringResource(id = item.textId),
                modifier = Modifier.fillMaxWidth(),
                color = DriveTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DriveTheme.typography.label
            )
        }
    }
}

@Preview
@Composable
private fun FenmeTiaTopGridPreview1() {
    DriveThemePreview {
        // Passing values().toList() shows every type at once, so the wrapping of the last row can
        // be checked.
        FenmeTiaTopGrid(items = FenmeTiaPeltaRiaType.values().toList(), onItemClick = {})
    }
}

@Preview
@Composable
private fun FenmeTiaTopGridPreview2() {
    // Renders the same grid under the app's style resource for comparison with the default
    // preview.
    DriveThemePreview(R.style.BikeAppTheme) {
        FenmeTiaTopGrid(items = FenmeTiaPeltaRiaType.values().toList(), onItemClick = {})
    }
}
