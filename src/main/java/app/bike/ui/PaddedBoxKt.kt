/*
 * Draws a rounded, theme-colored panel around caller-supplied composable content, taking its color
 * from the drive color theme.
 */
package app.bike.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drive.theme.LocalDriveColors

/**
 * Renders [content] inside a Box with the drive screen background color, rounded corners,
 * and padding.
 */
@Composable
fun DrivePaddedBox(
    modifier: Modifier,
    padding: PaddingValues,
    content: @Composable () -> Unit
) {
    val driveColors = LocalDriveColors.current
    // The background is applied before the padding, so the colored rounded shape fills the padded
    // area too and only the content is inset.
    Box(
        modifier = modifier
            .background(
                color = driveColors.backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(padding)
    ) {
        content()
    }
}
