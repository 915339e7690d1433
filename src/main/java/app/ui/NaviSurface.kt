/*
 * Provides a small rounded, colored box that centers any composable content. It defaults to 120 by
 * 20 dp with an 8 dp corner radius, and callers can override the width and height but not the
 * radius.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val surfaceWidth: Dp = 120.0f.dp
private val surfaceHeight: Dp = 20.0f.dp
private val cornerRadius: Dp = 8.0f.dp

@Composable
fun NaviSurface(
    color: Color,
    modifier: Modifier,
    w: Dp = surfaceWidth,
    h: Dp = surfaceHeight,
    content: @Composable BoxScope.() -> Unit,
) {
    // Size comes before background, so the color fills exactly w by h; a size set earlier in the
    // caller's modifier constrains first.
    Box(
        modifier = modifier
            .size(
                w,
                h,
            )
            .background(color = color, shape = RoundedCornerShape(cornerRadius),)
            ,
        contentAlignment = Alignment.Center,
    ) {content()}
}
