/*
 * Draws a clickable card: a tinted icon fills the space above a single bold, centred line of text.
 * The card's width comes from the UI state. Its height and corner radius come from the style: Map
 * uses 48dp and 18dp and adds a 6dp shadow, while Default uses 50dp and 16dp. Only the label
 * switches to the highlight colour when the elapsed time is highlighted; the icon keeps the plain
 * text colour.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R
/**
 * Clickable card that shows the travel log icon and the one-line text of
 * [DorveRenButtonUiState]. The [style] picks the card's height and corner
 * radius; the map style also draws a shadow.
 *
 * The composable is stateless — callers supply a [DorveRenButtonUiState] to
 * drive its visual state.
 */
@Composable
fun DorveRenCard(
    uiState: DorveRenButtonUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: DorveRenStyle,
) {
    // The Map style is 48dp tall and the Default style is 50dp tall.
    val cardHeight = when (style) {
        DorveRenStyle.Map -> largeIconSize
        DorveRenStyle.Default -> largeWidth
    }
    val cardCornerRadius = when (style) {
        DorveRenStyle.Map -> smallIconSize
        DorveRenStyle.Default -> smallWidth
    }
    val backgroundColor = DriveTheme.LocalDriveColors.current.surface
    val subTextColor = DriveTheme.LocalDriveColors.current.text
    // The icon tint below always uses subTextColor, so this highlight choice affects only the
    // label.
    val textColor = if (uiState.isElapsedTimeHighlighted) DriveTheme.LocalDriveColors.current.highlight else DriveTheme.LocalDriveColors.current.text

    val clipShape = RoundedCornerShape(cardCornerRadius)
    // Converting a dp value to sp through the current density cancels out the font scale, so the
    // label stays 12dp on screen at any system text size.
    val textSize = with(LocalDensity.current) { textPadding.toSp() }
    val sizeModifier = modifier.size(uiState.width, cardHeight)
    // The shadow comes before background and clip so it is drawn outside the clipped shape. The
    // click handler follows the clip so its ripple stays inside the rounded corners. Padding comes
    // last, so the padded area is still clickable.
    val cardModifier = (if (style == DorveRenStyle.Map) sizeModifier.shadow(mapPadding, clipShape) else sizeModifier)
        .background(backgroundColor, clipShape)
        .clip(clipShape)
        .clickable(onClick = onClick)
        .padding(cardPadding)
    Column(
        modifier = cardModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight gives the icon whatever column height the one-line label leaves over, and Fit
        // scales it down to that space.
        Image(
            painter = painterResource(uiState.iconRes),
            contentDescription = stringResource(R.string.navi_parts_travel_log),
            modifier = Modifier.weight(1f),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(subTextColor),
        )

        // Setting the line height equal to the font size and turning off font padding keeps the
        // text line tight, so the icon gets more of the fixed height.
        Text(
            text = uiState.text,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            style = TextStyle(
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = textSize,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
    }
}

// Layout values for [DorveRenCard].
private val largeIconSize = 48.dp
private val smallIconSize = 18.dp

private val largeWidth = 50.dp
private val smallWidth = 16.dp
/**
 * This value is used as the label's font size.
 */
private val textPadding = 12.dp
/**
 * This value is used as the shadow elevation for the Map style.
 */
private val mapPadding = 6.dp
private val cardPadding = 8.dp
