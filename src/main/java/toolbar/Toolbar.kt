package toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import ripple.rippleClickable

/** An icon of the screen's toolbar (e.g. its back arrow), tinted with the theme's icon colour. */
@Composable
fun ToolbarIconButton(modifier: Modifier, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.rippleClickable(24.dp, false, onClick),
        colorFilter = ColorFilter.tint(DriveTheme.colors.iconColor),
    )
}

/** The toolbar's background colour in the current theme. */
@Composable
fun toolbarBackground(): Color = DriveTheme.colors.background
