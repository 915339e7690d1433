/*
 * Draws a 40 dp square button in the primary color with a 24 dp icon tinted onPrimary. The icon
 * comes from a Drawable when one converts to a bitmap, otherwise from a drawable resource id.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import app.bike.badge.BitmapHelper as BitmapUtils

@Composable
fun drawIconButton(
    @DrawableRes iconResId: Int?,
    icon: Drawable?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val buttonModifier = Modifier
        .size(40.dp)
        .padding(0.dp)
    // Only the container and content colors are overridden, so disabled colors keep the Material
    // defaults.
    val colors = ButtonDefaults.buttonColors().copy(
        containerColor = DriveTheme.colors.primary,
        contentColor = DriveTheme.colors.onPrimary
    )
    // remember(onClick) makes a new wrapper lambda only when onClick changes, so Button gets the
    // same instance across recompositions. Content padding is zero so that the icon sits inside
    // the 40 dp bounds.
    Button(
        onClick = remember(onClick) { { onClick() } },
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(16),
        colors = colors,
        contentPadding = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
        content = {
            val bitmap = BitmapUtils.drawableToBitmap(icon)
            val painter: Painter? = if (bitmap != null) {
                // The converted Drawable takes precedence: with both an icon and an iconResId set,
                // the bitmap is drawn.
                BitmapPainter(bitmap.asImageBitmap())
            } else if (iconResId != null) {
                painterResource(id = iconResId)
            } else {
                // With neither source available, the button draws with no content.
                null
            }
            if (painter != null) {
                // The tint replaces the icon's own colors with onPrimary. Because
                // contentDescription is null, accessibility services get no label for the icon.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(DriveTheme.colors.onPrimary)
                )
            }
        }
    )
}
