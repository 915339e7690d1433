/*
 * Draws a road name as a single-line label on a rounded, theme-colored background, capped at 200
 * dp wide and cut with an ellipsis when it is longer.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveTypographyProvider
import app.drive.theme.DriveTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape

private val horizontalPadding = 5.dp

private val verticalPadding = 6.dp

private val borderWidth = 2.dp

private val maxWidth = 200.dp

@Composable
fun RoadNameText(
    roadName: String,
    modifier: Modifier = Modifier,
) {
    // An empty name emits no composable, so no empty background box is drawn.
    if (roadName.isEmpty()) return
    // softWrap false with maxLines 1 keeps the name on one line, and the width cap makes a long
    // name end in a trailing ellipsis instead of widening the label.
    Text(
        text = roadName,
        modifier = modifier
            .widthIn(max = maxWidth)
            .background(
                color = DriveTheme.LocalDriveFixedColors.current.backgroundColor,
                shape = RoundedCornerShape(horizontalPadding),
            )
            .padding(horizontal = verticalPadding, vertical = borderWidth),
        color = DriveTheme.LocalDriveFixedColors.current.textColor,
        softWrap = false,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = DriveTypographyProvider.getDriveTypographies().buttonSmallTypography
            .copy(color = DriveTheme.LocalDriveFixedColors.current.textColor),
    )
}
