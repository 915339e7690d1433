/*
 * Draws a square-cornered, icon-only button in the theme's button colors that calls onClick when
 * pressed.
 */
package app.trafficmap.compose

import androidx.annotation.DrawableRes
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.RectangleShape
import app.drive.theme.DriveTheme

@Composable
internal fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    @DrawableRes iconResId: Int
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = DriveTheme.colors.buttonContainer,
            contentColor = DriveTheme.colors.buttonContent
        )
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null
        )
    }
}
