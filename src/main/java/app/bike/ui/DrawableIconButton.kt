/*
 * Renders a 40dp icon-only Material 3 button with 16dp rounded corners and the theme's container
 * and content colours. Inside it a 24dp image is drawn, tinted with the theme content colour. The
 * image comes from the given drawable when BitmapHelper can turn it into a bitmap, otherwise from
 * the drawable resource id.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bike.badge.BitmapHelper
import app.drive.theme.DriveTheme

@Composable
fun IconOnlyButton(@DrawableRes iconRes: Int?, imageDrawable: Drawable?, enabled: Boolean, onClick: () -> Unit) {
    val buttonModifier = Modifier.size(
        40.dp
    )
    val padding = Modifier.padding(0.dp)
    val buttonColors = ButtonDefaults.buttonColors().copy(
        containerColor = DriveTheme.colors
            .containerColor,
        contentColor = DriveTheme.colors
            .contentColor
    )
    val iconOnlyButtonShape = RoundedCornerShape(16.dp)
    Button(
        onClick = { onClick() },
        modifier = buttonModifier.then(padding),
        colors = buttonColors,
        enabled = enabled,
        shape = iconOnlyButtonShape,
        contentPadding = PaddingValues(
            0.dp, 0.dp, 0.dp,
            0.dp
        ),
    ) {
        // A drawable that converts to a bitmap takes priority over iconRes. If the conversion
        // yields null and iconRes is null too, no image is drawn, but the button still shows and
        // responds to clicks.
        val bitmap = BitmapHelper.drawableToBitmap(imageDrawable)
        val painter = when {
            bitmap != null -> BitmapPainter(bitmap.asImageBitmap())
            iconRes != null -> painterResource(iconRes)
            else -> null
        }
        if (painter != null) {
            val iconColor = DriveTheme.colors
                .contentColor
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(iconColor),
            )
        }
    }
}
