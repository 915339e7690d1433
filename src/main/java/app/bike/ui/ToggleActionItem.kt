/*
 * Draws a toggle as an icon button followed by an optional title in a row, wrapped in the app
 * theme.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.drive.theme.DriveTheme

@Composable
fun ToggleActionItem(
    title: String?,
    @DrawableRes iconResId: Int?,
    @DrawableRes checkedIconResId: Int?,
    icon: Drawable?,
    checked: Boolean,
    enabled: Boolean,
    onChanged: () -> Unit,
) {
    DriveTheme {
        Row {
            // checked only swaps the resource id. A Drawable that converts to a bitmap is shown in
            // both states, because drawIconButton prefers it. onChanged is passed through
            // unchanged, so the caller must flip checked.
            drawIconButton(
                iconResId = if (checked) checkedIconResId else iconResId,
                icon = icon,
                enabled = enabled,
                onClick = onChanged,
            )
            if (title != null) {
                Text(text = title)
            }
        }
    }
}
