/*
 * Draws one list row from optional parts: a leading icon, a label with an optional caption under
 * it, a trailing icon and a checkbox, with an optional indented divider below. The icon, label and
 * caption can each come from a ready value or from a resource id, and the ready value is tried
 * first. The outer column takes the click for the whole row, while the trailing icon can have its
 * own click handler. The divider indent is built from the same padding, spacing and icon size that
 * the row uses, so it lines up with the label.
 */
package app.trafficmap.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bike.badge.BitmapHelper
import app.bike.ui.SpacerComposables
import app.drive.theme.DriveTheme

/**
 * Only `divider` and `onClickImg` have no default and must be passed. `onClickImg` may still be
 * null, which gives a row that is clickable but does nothing when tapped.
 */
@Composable
fun IconTextListItem(
    iconResId: Int? = null,
    icon: Drawable? = null,
    labelResId: Int? = null,
    label: String? = null,
    badgeResId: Int? = null,
    badge: String? = null,
    trailingIconResId: Int? = null,
    trailingIcon: Drawable? = null,
    onClickSub: (() -> Unit)? = null,
    checked: Boolean? = null,
    divider: Boolean,
    clickable: Boolean = true,
    labelColor: Color = DriveTheme.colors.textPrimary,
    iconTint: Color = DriveTheme.colors.iconPrimary,
    subLabelColor: Color = DriveTheme.colors.textSecondary,
    backgroundColor: Color = DriveTheme.colors.surface,
    onClickImg: (() -> Unit)?,
) {
    // Nothing is shown without an icon and without a label
    if (iconResId == null && icon == null && labelResId == null && label == null) {
        // With none of these four parts, nothing is emitted at all, not even the background or the
        // divider.
        return
    }
    val iconSpacing = DriveTheme.spacings.spacer.large
    val contentPadding = DriveTheme.spacings.padding.medium
    // This one size is shared by the leading icon, the trailing icon and the divider indent.
    val iconSize = 24.dp

    // The background and click target cover the whole column, divider included. When `clickable`
    // is false, no click modifier is added, so taps are not handled here.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .let { if (clickable) it.clickable { onClickImg?.invoke() } else it }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconResId != null || icon != null) {
                // A bitmap made from `icon` wins over `iconResId`. If there is no bitmap, the
                // resource id is tried, and if neither gives a painter, both the image and its
                // spacer are skipped.
                val bitmap = BitmapHelper.drawableToBitmap(icon)
                val bitmapImageHolder = bitmap?.asImageBitmap()
                val painter =
                    bitmapImageHolder?.let { BitmapPainter(it) } ?: iconResId?.let {
                        painterResource(it)
                    }
                painter?.let {
                    // Aligned to the top with a small top inset, which overrides the row's
                    // vertical centring for this image only.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.Top)
                            .padding(top = DriveTheme.spacings.spacer.xxSmall),
                        colorFilter = ColorFilter.tint(iconTint),
                    )
                    SpacerComposables.spacerWidth(iconSpacing)
                }
            }

            // Weight 1f gives this column all the width that is left, which pushes the trailing
            // icon and the checkbox to the end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // `label` takes precedence over `labelResId`. The empty fallback is reached only
                // when just an icon was supplied.
                Text(
                    text = label ?: labelResId?.let { stringResource(it) } ?: "",
                    style = DriveTheme.typography.body.copy(color = labelColor),
                )
                // The caption appears only if the text has a non-whitespace character. For
                // example, "  " shows nothing and adds no top gap.
                val borderText = badge ?: badgeResId?.let { stringResource(it) } ?: ""
                if (borderText.isNotBlank()) {
                    Text(
                        text = borderText,
                        modifier = Modifier.padding(top = DriveTheme.spacings.spacer.small),
                        style = DriveTheme.typography.caption.copy(color = subLabelColor),
                    )
                }
            }

            if (trailingIconResId != null || trailingIcon != null) {
                val bitmapBackground = BitmapHelper.drawableToBitmap(trailingIcon)
                val bitmapImageHolderBackground = bitmapBackground?.asImageBitmap()
                // When `onClickSub` is set, a tap on the trailing icon is handled by this inner
                // clickable instead of by the row's click.
                val trailingModifier = if (onClickSub != null) {
                    Modifier
                        .size(iconSize)
                        .clickable { onClickSub() }
                } else {
                    Modifier.size(iconSize)
                }
                // Without a painter the rest of the row, the checkbox too, is left out
                val painterBackground = bitmapImageHolderBackground?.let { BitmapPainter(it) }
                    ?: trailingIconResId?.let { painterResource(it) }
                    ?: return@Row
                Image(
                    painter = painterBackground,
                    contentDescription = null,
                    modifier = trailingModifier,
                    colorFilter = ColorFilter.tint(DriveTheme.colors.iconSecondary),
                )
            }
            // With `onCheckedChange` null, the box only reflects `checked`. To change it, the
            // caller must pass a new value, for example from the row's click.
            if (checked != null) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                    enabled = true,
                    colors = CheckboxDefaults.colors(
                        checkedColor = DriveTheme.colors.primary,
                        uncheckedColor = DriveTheme.colors.outline,
                        checkmarkColor = DriveTheme.colors.onPrimary,
                    ),
                )
            }
        }
        if (divider) {
            // The indent includes the icon whenever `iconResId` or `icon` was passed:
            // contentPadding + iconSpacing + 24dp, or contentPadding alone otherwise. The spacer
            // is 1dp high to match the divider.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Indents the divider so that it starts below the label
                Spacer(
                    modifier = Modifier.size(
                        contentPadding + (if (iconResId == null && icon == null) 0.dp else iconSpacing + iconSize),
                        1.dp
                    )
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = DriveTheme.colors.divider
                )
            }
        }
    }
}
