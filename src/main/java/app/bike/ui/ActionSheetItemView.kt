/*
 * Builds one selectable Drive-themed filter chip. It resolves the label and the optional trailing
 * icon first, then hands them to a Material 3 FilterChip together with Drive colours and a one-dp
 * divider border.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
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
import app.drive.theme.DriveTheme

/**
 * A selectable chip of the Drive theme (ChipDefaultView shows it). Explicit text wins over
 * itemTextResId, and a bitmap from trailingIconDrawable wins over trailingIconResId; with neither
 * icon source the chip shows only its text. A chip with enabledChip false takes no clicks.
 */
@Composable
fun ActionSheetItemView(
    text: String?,
    @StringRes itemTextResId: Int?,
    @DrawableRes trailingIconResId: Int?,
    trailingIconDrawable: Drawable?,
    isSelected: Boolean,
    enabledChip: Boolean,
    onClick: () -> Unit,
) {
    val colors = DriveTheme.colors
    // stringResource is only read when text is null. With neither text source, the label is an
    // empty string, so the chip still lays out with blank text.
    val label = text ?: itemTextResId?.let { stringResource(it) } ?: ""
    // Returns null for a null drawable or for one without an intrinsic size, so such a drawable
    // falls back to trailingIconResId.
    val bitmap = BitmapHelper.drawableToBitmap(trailingIconDrawable)
    // A null painter makes trailingIcon null, so the chip has no icon slot at all.
    val painter = when {
        bitmap != null -> BitmapPainter(bitmap.asImageBitmap())
        trailingIconResId != null -> painterResource(trailingIconResId)
        else -> null
    }
    // The border gets the same enabled and selected values as the chip, so its look follows the
    // same state.
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        enabled = enabledChip,
        label = {
            Text(text = label, style = DriveTheme.typographies.chipLabelMediumTypography)
        },
        trailingIcon = painter?.let {
            {
                // The tint switches to onPrimary when selected, matching the selected label colour
                // on the primary container.
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.size(FilterChipDefaults.IconSize),
                    colorFilter = ColorFilter.tint(if (isSelected) colors.onPrimary else colors.icon)
                )
            }
        },
        colors = FilterChipDefaults.filterChipColors(
            labelColor = colors.textPrimary,
            selectedContainerColor = colors.primary,
            selectedLabelColor = colors.onPrimary,
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = enabledChip,
            selected = isSelected,
            borderColor = colors.divider,
            borderWidth = 1.dp,
        ),
    )
}
