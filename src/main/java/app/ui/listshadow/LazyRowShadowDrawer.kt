/*
 * Draws the row's content first, then paints a gradient over the start edge once the list has
 * scrolled and over the end edge while more items lie past the viewport. The list state is read on
 * every draw, so the shadows follow scrolling without rebuilding the drawer.
 */
package app.ui.listshadow

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws fading shadows at the start and end edges of a lazy row while more content lies beyond them.
internal class LazyRowShadowDrawer(
    private val elevation: Float,
    private val lastIndex: Int,
    private val shadowColor: Color,
    private val listState: LazyListState,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so the gradients paint on top of it; drawing it afterwards would
        // cover them.
        drawScope.drawContent()

        val width = drawScope.size.width
        val shadowSize = drawScope.shadowSize()

        // Scrolling even one pixel into the first item is enough to show the start shadow.
        if (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0) {
            drawScope.drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(shadowColor, Color.Transparent),
                    startX = 0f,
                    endX = shadowSize
                ),
                size = Size(
                    width = shadowSize,
                    height = drawScope.size.height
                )
            )
        }

        // With lastIndex 10, the end shadow shows while the last visible index is 8 or lower, and
        // at index 9 only if that item runs past the viewport end. With no visible items the
        // result is null, not true, so no shadow is drawn.
        if (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { visibleItem: LazyListItemInfo ->
                visibleItem.index < (lastIndex - 1) ||
                        (visibleItem.offset + visibleItem.size) > listState.layoutInfo.viewportEndOffset
            } == true) {
            val offsetX = width - shadowSize
            drawScope.drawRect(
                topLeft = Offset(
                    x = offsetX,
                    y = 0f
                ),
                brush = Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, shadowColor),
                    startX = offsetX,
                    endX = width
                ),
                size = Size(
                    width = shadowSize,
                    height = drawScope.size.height
                )
            )
        }
    }

    /**
     * Elevation is taken as dp, so 46 at density 2 gives a 92 px gradient.
     */
    private fun DrawScope.shadowSize(): Float = elevation.dp.toPx()
}
