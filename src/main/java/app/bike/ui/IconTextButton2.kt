/*
 * Draws a themed Material 3 button with rounded corners, an optional 24.dp icon and a label. The
 * icon comes from the Drawable if one converts to a bitmap, otherwise from drawableRes. The label
 * comes from text, otherwise from stringRes, and is empty if neither is set. isEnabled drives the
 * button's enabled state and also picks the icon tint and text color.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import app.bike.badge.BitmapHelper

@Composable
fun iconTextButton(
    modifier: Modifier,
    stringRes: Int?,
    text: String?,
    drawableRes: Int?,
    icon: Drawable? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // The disabled pair is applied when isEnabled is false. The image tint and the text style
    // choose the same colors themselves, because an explicit tint or style color overrides the
    // button's content color.
    val colors = ButtonDefaults.buttonColors(
        containerColor = DriveTheme.colors.buttonContainer,
        contentColor = DriveTheme.colors.buttonContent,
        disabledContainerColor = DriveTheme.colors.buttonDisabledContainer,
        disabledContentColor = DriveTheme.colors.buttonDisabledContent
    )
    val shape = RoundedCornerShape(16.dp)
    // When enabled is false, Button does not deliver clicks, so onClick runs only for enabled
    // buttons.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        colors = colors,
        content = {
            // A drawable takes precedence over the icon resource
            val painter = BitmapHelper.toBitmap(icon)?.let { BitmapPainter(it.asImageBitmap()) }
                ?: drawableRes?.let { painterResource(it) }
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(
                        if (isEnabled) DriveTheme.colors.buttonContent else DriveTheme.colors.buttonDisabledContent
                    )
                )
                // The gap is added only when an icon is drawn, so text-only buttons start with the
                // label itself.
                Spacer(Modifier.width(DriveTheme.spacings.gap.medium))
            }
            val content = text ?: stringRes?.let { stringResource(it) } ?: ""
            Text(
                content, style = DriveTheme.typography.button.copy(
                    color = if (isEnabled) DriveTheme.colors.buttonContent else DriveTheme.colors.buttonDisabledContent
                )
            )
        })
}
