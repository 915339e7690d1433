/*
 * Draws a rounded Material 3 button in the theme's primary colours, holding an optional 24dp icon,
 * a small spacer and a text label. The icon is taken from the icon Drawable or, failing that, from
 * the iconTintRes drawable resource. The label is label, or else the iconRes string resource, or
 * else empty text. textSize picks one of three button typographies, and buttonConfig is passed
 * straight through as the button's elevation.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bike.badge.BitmapHelper
import app.bike.button.IconTint
import app.bike.ui.SpacerComposables.spacerWidth
import app.drive.theme.DriveTheme

@Composable
internal fun DriveIconTextButton(
    modifier: Modifier,
    iconRes: Int? = null,
    label: String? = null,
    iconTintRes: Int? = null,
    icon: Drawable? = null,
    enabled: Boolean = true,
    textSize: IconTint,
    buttonConfig: ButtonElevation? = ButtonDefaults.buttonElevation(),
    onClick: () -> Unit,
) {
    val baseColors = ButtonDefaults.buttonColors()
    val primaryColor = DriveTheme.LocalDriveColors.current.primary
    val driveColors = DriveTheme.LocalDriveColors.current
    // Unlike the enabled colours, the disabled ones also come from the theme, as primaryDisabled
    // and onPrimaryDisabled.
    val colors = baseColors.copy(
        containerColor = primaryColor,
        contentColor = driveColors.onPrimary,
        disabledContainerColor = driveColors.primaryDisabled,
        disabledContentColor = driveColors.onPrimaryDisabled,
    )
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(16)
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = buttonConfig,
    ) {
        val iconAsset = BitmapHelper.drawableToBitmap(icon)?.asImageBitmap()
        val painter =
            when {
                iconAsset != null -> BitmapPainter(iconAsset)
                iconTintRes != null -> {
                    painterResource(iconTintRes)
                }

                else -> {
                    null
                }
            }
        painter?.let { painterContent ->
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterContent,
                colorFilter = ColorFilter.tint(DriveTheme.LocalDriveColors.current.onPrimary),
                contentDescription = null,
            )
            // The spacer sits inside the let, so a button with no icon has no leading gap before
            // its text.
            spacerWidth(spacing = DriveTheme.LocalDriveSpacings.current.space.small)
        }
        val typographySet = DriveTheme.LocalDriveTypographies.current

        // The when has no else branch, so as an expression it must cover every IconTint value.
        val typography = when (textSize) {
            IconTint.Small -> typographySet.buttonSmallTypography
            IconTint.Medium -> typographySet.buttonMediumTypography
            IconTint.Large -> typographySet.buttonLargeTypography
        }
        // For example, with label null and iconRes set, the text is that string resource; with
        // both null the Text is still drawn, but empty.
        val text = label ?: iconRes?.let { stringResource(id = it) } ?: ""
        Text(
            text = text,
            style = typography.copy(
                color = DriveTheme.LocalDriveColors.current.onPrimary,
            ),
        )
    }
}
