/*
 * Draws a fixed 40dp square Material 3 button in the theme's primary colours that holds at most
 * one 24dp icon tinted onPrimary. The icon comes from the icon Drawable when it converts to a
 * bitmap, otherwise from the iconRes resource, and when neither is available the button is left
 * empty. Enabled colours come from the theme, while disabled colours keep the Material defaults.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bike.badge.BitmapHelper
import app.drive.theme.DriveTheme

@Composable
internal fun DriveIconButton(
    modifier: Modifier,
    iconRes: Int?,
    icon: Drawable? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val sizedModifier = modifier
        .size(40.dp)
        .padding(0.dp)
    val baseColors = ButtonDefaults.buttonColors()
    val driveColors = DriveTheme.LocalDriveColors.current
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(16)
    // Only the enabled container and content colours are replaced; the disabled pair is copied
    // back from the Material defaults unchanged.
    val primaryButtonColors = baseColors.copy(
        containerColor = driveColors.primary,
        contentColor = driveColors.onPrimary,
        disabledContainerColor = baseColors.disabledContainerColor,
        disabledContentColor = baseColors.disabledContentColor,
    )
    Button(
        onClick = { onClick() },
        modifier = sizedModifier,
        enabled = enabled,
        shape = shape,
        colors = primaryButtonColors,
        contentPadding = PaddingValues(0.dp),
    ) {
        // A bitmap from icon takes precedence over iconRes, which is used only when no bitmap
        // results.
        val iconAsset = BitmapHelper.drawableToBitmap(icon)?.asImageBitmap()
        val painter =
            when {
                iconAsset != null -> BitmapPainter(iconAsset)
                iconRes != null -> {
                    painterResource(iconRes)
                }

                else -> {
                    null
                }
            }
        // The tint is onPrimary whatever enabled is, so a disabled button still shows its icon in
        // that colour.
        painter?.let { content ->
            Image(
                modifier = Modifier.size(24.dp),
                painter = content,
                colorFilter = ColorFilter.tint(DriveTheme.LocalDriveColors.current.onPrimary),
                contentDescription = null,
            )
        }
    }
}
