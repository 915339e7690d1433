/*
 * Lays out one suggestion as a full-width card: AlphaClickableBox supplies the rounded background,
 * the shadow taken from alpha and the row click. The icon, label and trailing parameters go to
 * IconLabelRow, and the composable it returns is invoked at once as the card's content.
 */
package app.bike.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SuggestionRow(
    label: String?,
    labelResId: Int?,
    leadingIconRes: Int?,
    leadingDrawable: Drawable?,
    leadingOnClick: (() -> Unit)?,
    trailingIconRes: Int?,
    trailingDrawable: Drawable?,
    trailingOnClick: (() -> Unit)?,
    onClick: (() -> Unit)?,
    alpha: Float,
) {
    AlphaClickableBox(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        alpha = alpha,
    ) {
        IconLabelRow(
            leadingIconRes = leadingIconRes,
            leadingDrawable = leadingDrawable,
            leadingOnClick = leadingOnClick,
            label = label,
            labelResId = labelResId,
            trailingIconRes = trailingIconRes,
            trailingDrawable = trailingDrawable,
            trailingOnClick = trailingOnClick,
        )()
    }
}
