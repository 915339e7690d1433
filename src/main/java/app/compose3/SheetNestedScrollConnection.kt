/*
 * Lets a scrollable child and the sheet share one drag. Upward drags move the sheet before the
 * child scrolls, and drag left over after the child moves the sheet. Flings end by animating to
 * the nearest anchor.
 */
package app.compose3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class SheetNestedScrollConnection(
    private val sheetState: AnchoredDraggableSheetState
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y // 向上滑动（内容滚动）时，delta 为负
        // A negative delta pulls the sheet up toward Expanded at 0. Only the amount the sheet
        // actually moves is reported as consumed, and the rest goes to the child.
        if (delta < 0 && source == NestedScrollSource.Drag) {
            val anchoredState = sheetState.anchoredState
            val consumedDelta = anchoredState.dispatchRawDelta(delta)
            return Offset(0f, consumedDelta)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Drag the child left unused moves the sheet, in either direction.
        if (source == NestedScrollSource.Drag) {
            val anchoredState = sheetState.anchoredState
            val consumedDelta = anchoredState.dispatchRawDelta(available.y)
            return Offset(0f, consumedDelta)
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val anchoredState = sheetState.anchoredState
        // 如果速度向上且当前偏移量已经超过 Collapsed 状态的限制
        if (available.y < 0 && anchoredState.offset > anchoredState.anchors.maxPosition()) {
            // 找到最接近当前偏移量的锚点并立即对齐
            val closestAnchor = anchoredState.anchors.closestAnchor(anchoredState.offset)
            if (closestAnchor != null) {
                sheetState.animateToAnchor(closestAnchor)
            }
            // 消费掉速度，防止内容滚动
            return available
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val anchoredState = sheetState.anchoredState
        val closestAnchor = anchoredState.anchors.closestAnchor(anchoredState.offset)
        if (closestAnchor != null) {
            sheetState.animateToAnchor(closestAnchor)
        }
        // All remaining velocity is reported as consumed, so none passes to parents.
        return available
    }
}
