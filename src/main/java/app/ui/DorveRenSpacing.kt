/*
 * Draws a two-dot page indicator. PageIndicator lays out two Dot circles in a padded row and picks
 * which one is lit from a single Boolean, while the three spacing values set the dot diameter, the
 * gap between dots and the vertical padding.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import resource.ColorResources

/**
 * ドットの大きさ
 */
val spacingLarge = Dp(6.0f)

/**
 * ドット同士の間隔
 */
val spacingSmall = Dp(4.0f)

/**
 * 上下の余白
 */
val spacingMedium = spacingLarge

/**
 * Draws one circle of spacingLarge diameter in the text_white color, and a disabled dot uses the
 * same color at 40% alpha.
 */
@Composable
fun Dot(enabled: Boolean) {
    val color = colorResource(ColorResources.text_white)
    // Clip comes before background, so the fill is cut to the circle; in the other order a square
    // would be painted.
    Box(
        modifier = Modifier
            .size(spacingLarge)
            .clip(CircleShape)
            .background(
                if (!enabled) color.copy(alpha = 0.4f) else color
            )
    )
}

/**
 * ページ位置を示すドット列
 */
@Composable
fun PageIndicator(enabled: Boolean, modifier: Modifier = Modifier) {
    // The vertical padding equals the dot diameter, so 6 dp sits above and below the row.
    Box(
        modifier = modifier.padding(vertical = spacingMedium),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
            verticalAlignment = Alignment.Top,
        ) {
            repeat(2) {
                // Index 0 gives state false and index 1 gives true, so enabled=false lights the
                // first dot and enabled=true lights the second, and exactly one dot is lit.
                val state = it == 1
                val dotEnabled = state == enabled
                Dot(dotEnabled)
            }
        }
    }
}
