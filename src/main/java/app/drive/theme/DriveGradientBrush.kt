package app.drive.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A two-stop brush from a primary colour to its fully transparent version, behind transparent
 * toolbars over the map. True takes the theme's DriveColors.primary, false DriveFixedColors.primary.
 */
@Composable
fun driveGradientBrush(isLightTheme: Boolean): Brush {
    val color: Color = if (isLightTheme) DriveTheme.colors.primary else DriveTheme.fixedColors.primary
    return Brush.verticalGradient(listOf(color, color.copy(alpha = 0f)))
}
