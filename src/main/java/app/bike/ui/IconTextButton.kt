/*
 * Draws a clickable Material 3 surface with 16dp rounded corners and a 4dp shadow, holding a row
 * made of an optional tinted 24dp icon followed by a label. flipColor picks the dark or light
 * theme background and the matching content colour, used for both icon and text. textSize picks
 * one of three button typographies, and the label comes from text if set, otherwise from the
 * string resource textRes.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bike.badge.BitmapHelper
import app.bike.ui.SpacerComposables.spacerWidth
import app.drive.text.TextSize
import app.drive.theme.DriveTheme

@Composable
fun Button(
    @StringRes textRes: Int?,
    text: String?,
    @DrawableRes iconRes: Int?,
    imageDrawable: Drawable?,
    enabled: Boolean,
    flipColor: Boolean,
    textSize: TextSize,
    border: Float,
    padding: PaddingValues,
    onClick: () -> Unit
) {

    val iconAndTextButtonShape = RoundedCornerShape(16.dp)

    // The shadow elevation is always 4.dp; the border argument is not applied.
    Surface(
        onClick = onClick,
        modifier = Modifier,
        enabled = enabled,
        shape = iconAndTextButtonShape,
        shadowElevation = 4.dp,
    ) {
        val colors = DriveTheme.colors
        val background = when (flipColor) {
            true -> colors.darkBackground
            else -> colors.lightBackground
        }
        // The background is applied before the caller's padding, so the padding lies inside the
        // coloured, rounded area rather than around it.
        Row(
            modifier = Modifier
                .background(background, iconAndTextButtonShape)
                .padding(padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As in IconOnlyButton, a drawable that BitmapHelper turns into a bitmap wins over
            // iconRes, and with neither there is no icon.
            val bitmap = BitmapHelper.drawableToBitmap(imageDrawable)
            val painter = when {
                bitmap != null -> BitmapPainter(bitmap.asImageBitmap())
                iconRes != null -> painterResource(iconRes)
                else -> null
            }
            if (painter != null) {
                val iconColor = if (flipColor) DriveTheme.colors.darkContent else DriveTheme.colors.lightContent
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(iconColor)
                )
                // The spacer is added only together with an icon, so a text-only button has no
                // leading gap.
                spacerWidth(DriveTheme.spacings.horizontal.itemSpacing)
            }

            // Each TextSize case must be listed here, because the when is used as a value and has
            // no else branch.
            val textStyle = when (textSize) {
                TextSize.SMALL -> DriveTheme.typographies.buttonSmallTypography
                TextSize.MEDIUM -> DriveTheme.typographies.buttonMediumTypography
                TextSize.LARGE -> DriveTheme.typographies.buttonLargeTypography
            }
            // text wins over textRes; with both null the label is an empty string, and the Text is
            // still composed.
            val textS = text ?: textRes?.let { stringResource(it) } ?: ""
            val textColor = if (flipColor) DriveTheme.colors.darkContent else DriveTheme.colors.lightContent
            Text(
                text = textS,
                style = textStyle.copy(
                    color = textColor,
                )
            )
        }
    }
}
