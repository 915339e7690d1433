/*
 * Draws a rounded scrollbar thumb for a lazy list, treating each of dashCount items as dashGap
 * tall to estimate content height from the list's scroll position.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DashedLineDrawer(
    private val dashGap: Dp,
    private val dashCount: Int,
    private val color: Color,
    private val progress: LazyListState,
) : (DrawScope) -> Unit {
    override fun invoke(drawScopeOps: DrawScope) {
        val dpPx = with(drawScopeOps) { dashGap.toPx() }
        val pxPerLoop = dashCount * dpPx
        val h = drawScopeOps.size.height
        // Skips drawing for a zero or negative count, or for content no taller than the canvas,
        // which also keeps pxPerLoop - h positive for the division below.
        if (dashCount <= 0 || pxPerLoop <= h) return

        val listState = progress
        val scrollPx = listState.firstVisibleItemIndex * dpPx + listState.firstVisibleItemScrollOffset
        // スクロール位置の割合と、表示範囲に対するつまみの長さ
        val scrollFraction = (scrollPx / (pxPerLoop - h)).coerceIn(0f, 1f)
        // E.g. dashGap 50px, dashCount 10, h 200: content 500, thumb 0.4 * 200 = 80; index 3
        // offset 0 gives 150 / 300 = 0.5, so top = (200 - 80) * 0.5 = 60.
        val thumbLength = (h / pxPerLoop).coerceIn(0f, 1f) * h
        val cornerPx = with(drawScopeOps) { ScrollbarCornerRadius.toPx() }

        drawScopeOps.drawRoundRect(
            color = color,
            topLeft = Offset(0f, (h - thumbLength) * scrollFraction),
            size = Size(drawScopeOps.size.width, thumbLength),
            cornerRadius = CornerRadius(cornerPx, cornerPx),
        )
    }
}
