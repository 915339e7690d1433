/*
 * Draws one full-width, tappable menu row: an optional leading icon, then a title with an optional
 * subtitle stacked beneath it, then an optional one-line value at the far end. The whole row,
 * padding included, takes the click, so callers only pass onClick. Width after the padding and
 * icon goes to the text column and the value by weight, so the value's presence changes how wide
 * the title may be.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import resource.textSizeResource
import app.drive.theme.DriveTheme
import app.bike.ui.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider

/**
 * Fixed size that does not come from the dimens, so the icon stays the same size however those
 * resources are tuned.
 */
private val LeadingIconSize = 24.dp

@Composable
fun MapMenuTextStateRow(
    title: String,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    value: String? = null,
    subtitle: String? = null,
    onClick: () -> Unit = {}
) {
    val margin16 = dimensionResource(id = R.dimen.contents_margin_16dp)
    val margin8 = dimensionResource(id = R.dimen.contents_margin_8dp)
    // clickable comes before padding in the chain, so the padded margin is part of the tap area
    // and the ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = margin16, vertical = margin16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, the title starts right at the row padding; the icon adds its own start and
        // end gaps only when it is drawn.
        if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = margin8, end = margin16)
                    .size(LeadingIconSize),
                tint = colorResource(R.color.text_white)
            )
        }
        // Both this column and the value carry weight 1f, so when a value is given they split the
        // remaining width in half; with value null the column takes all of it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colorResource(R.color.text_white),
                style = DriveTypographyProvider.getDriveTypographies().listMainMediumTypography
            )
            // A null subtitle draws nothing, so the 4dp top gap disappears with it.
            subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.guideline_text_color_white_alpha50),
                    style = DriveTypographyProvider.getDriveTypographies().listSubUnderstateTypography
                )
            }
        }
        // The value is cut to one line with an ellipsis and aligned to the end, so a long value
        // never pushes into the title's half.
        value?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = margin16)
                    .weight(1f),
                color = DriveColorsProvider.getDriveColors().valueTextColor,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DriveTypographyProvider.getDriveTypographies().listSubTextTypography
                    .copy(fontSize = textSizeResource(R.dimen.text_size_medium))
            )
        }
    }
}

@Preview
@Composable
private fun MapMenuTextStateRowPreview() {
    DriveTheme {
    }
}
