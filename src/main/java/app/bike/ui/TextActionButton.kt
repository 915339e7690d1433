/*
 * Draws a themed text button with buttonMedium typography, using the theme's textButtonContent
 * color for both the button and the label.
 */
package app.bike.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.drive.theme.DriveTheme

@Composable
fun drawTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Text's explicit color overrides the content color that the button supplies, so restyling the
    // label means changing both values together.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            contentColor = DriveTheme.colors.textButtonContent
        ),
        content = {
            Text(
                text = text,
                style = DriveTheme.typography.buttonMedium,
                color = DriveTheme.colors.textButtonContent
            )
        }
    )
}
