/*
 * Lays out one unselected tab as a centered column: a 24 dp icon tinted with the theme's
 * unselected-text color, then a one-line bold label in that same color. The tab's label resource
 * supplies both the visible text and the icon's content description.
 */
package app.navrail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drive.theme.DriveTheme
import resource.textSizeResource
import com.sysazo.local.bike.R

/**
 * Icon and label of an unselected navigation item, stacked in a column.
 */
@Composable
fun NavIconLabelContent(
    tab: NavigationTab,
) = Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
    val currentTab = tab
    val iconRes = currentTab.iconResId
    val labelRes = currentTab.labelResId
    val painter = painterResource(iconRes)
    val description = stringResource(labelRes)
    val iconModifier = Modifier.size(24.dp)
    val iconColors = DriveColorsProvider.provideDriveColors()
    // Tinting the icon with tabUnselectedText keeps it the same color as the label below it.
    val iconTint = iconColors.tabUnselectedText
    Image(painter, description, iconModifier, colorFilter = ColorFilter.tint(iconTint))
    val label = stringResource(labelRes)
    // text_size_10 sets both font size and line height, so a line is exactly one glyph size tall.
    val fontSize = textSizeResource(R.dimen.text_size_10)
    val lineHeight = textSizeResource(R.dimen.text_size_10)
    val letterSpacing = 0.sp
    val fontWeight = FontWeight.Bold
    // The style supplies defaults only. The explicit size, weight, spacing and line height passed
    // to Text override its matching fields, and copy replaces its color.
    val typography = DriveTheme.LocalDriveTypographies.current
    val labelStyle = typography.navigationLabel
    val labelColors = DriveColorsProvider.provideDriveColors()
    // A single line with Ellipsis keeps a long label from wrapping. The overflowing text is cut
    // and ends in an ellipsis.
    Text(
        label, fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing, lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis, maxLines = 1, style = labelStyle.copy(color = labelColors.tabUnselectedText),
    )
}
