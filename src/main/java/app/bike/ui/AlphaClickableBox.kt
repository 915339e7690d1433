/*
 * Wraps content in a rounded card whose modifiers apply in a fixed order to the caller's modifier:
 * an optional shadow with elevation taken from alpha, a 24 dp rounded clip, the theme's card
 * background and an optional click handler, with the content placed at the top start.
 */
package app.bike.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveColorsProvider.getDriveColors

@Composable
internal fun AlphaClickableBox(
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    alpha: Float = 0f,
    content: @Composable () -> Unit,
) {
    val boxShape = RoundedCornerShape(24.dp)
    val surfaceModifier = modifier
        .then(
            // alpha is the shadow elevation in dp; no shadow is drawn when it is zero
            if (alpha > 0f) {
                Modifier.shadow(
                    elevation = alpha.dp,
                    shape = boxShape
                )
            } else Modifier
        )
        .then(
            Modifier.clip(boxShape)
        )
        .background(
            color = getDriveColors().cardBackground,
            shape = boxShape
        )
        .then(
            if (onClick != null) {
                // Placed after the clip, so the click ripple stays inside the rounded corners; a
                // null onClick leaves the box taking no clicks.
                Modifier.clickable(
                    onClick = onClick,
                )
            } else Modifier
        )
    Box(
        modifier = surfaceModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
