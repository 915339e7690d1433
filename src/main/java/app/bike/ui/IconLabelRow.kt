/*
 * Draws one horizontal row: an optional leading icon, a one-line label that fills the remaining
 * width, and an optional trailing icon. Each icon comes either from a Drawable turned into a
 * bitmap or from a resource id, and the Drawable is preferred. An icon becomes clickable with a
 * ripple only when its callback is non-null. Callers build an instance and then call it as a
 * composable; every value is read again on each composition.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ripple.rippleClickable
import app.bike.ui.SpacerComposables.spacerWidth
import app.drive.theme.DriveTheme
import app.bike.badge.BitmapHelper

class IconLabelRow(

    val leadingIconRes: Int?,
    val leadingDrawable: Drawable?,
    val leadingOnClick: (() -> Unit)?,
    val label: String?,
    val labelResId: Int?,
    val trailingIconRes: Int?,
    val trailingDrawable: Drawable?,
    val trailingOnClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .defaultMinSize()
                .padding(
                    horizontal = DriveTheme.spacings.padding.large,
                    vertical = DriveTheme.spacings.padding.medium
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The gap after the icon sits inside this block. It is added whenever either source is
            // non-null, even when no painter results.
            if (leadingIconRes != null || leadingDrawable != null) {
                val leadingBitmap = BitmapHelper.toBitmap(leadingDrawable)
                // The resource id is used only when converting the drawable yields no bitmap.
                val leadingPainter: Painter? = leadingBitmap?.let { BitmapPainter(it.asImageBitmap()) }
                    ?: leadingIconRes?.let { painterResource(it) }

                if (leadingPainter != null) {
                    // The icon is fixed at 24.dp and tinted with iconTint. The click modifier is
                    // added only when leadingOnClick is set; otherwise the empty Modifier is added
                    // and the icon has no ripple.
                    Image(
                        painter = leadingPainter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .then(leadingOnClick?.let { onClick ->
                                Modifier.rippleClickable(24.dp, false) { onClick() }
                            } ?: Modifier),
                        colorFilter = ColorFilter.tint(DriveTheme.colors.iconTint)
                    )
                }
                spacerWidth(DriveTheme.spacings.gap.medium)
            }
            // The label comes from the direct string first, then from labelResId, and is an empty
            // string if neither is set. weight(1f) gives the text all leftover width, which pushes
            // the trailing icon to the row's end. Long text is cut to one line with an ellipsis.
            Text(
                text = label ?: labelResId?.let { stringResource(it) } ?: "",
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DriveTheme.typography.body
                    .copy(color = DriveTheme.colors.textSecondary),

                )
            // This follows the leading icon's logic, with two differences: the tint is
            // buttonContent, and no gap is added, because the label's weight already separates the
            // two.
            if (trailingIconRes != null || trailingDrawable != null) {
                val trailingBitmap = BitmapHelper.toBitmap(trailingDrawable)
                val trailingPainter: Painter? = trailingBitmap?.let { BitmapPainter(it.asImageBitmap()) }
                    ?: trailingIconRes?.let { painterResource(it) }

                if (trailingPainter != null) {
                    Image(
                        painter = trailingPainter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .then(trailingOnClick?.let { onClick ->
                                Modifier.rippleClickable(24.dp, false) { onClick() }
                            } ?: Modifier),
                        colorFilter = ColorFilter.tint(DriveTheme.colors.buttonContent)
                    )
                }
            }
        }

    }

}
