/*
 * Turns the measured container height into the three sheet anchors and installs them, keeping the
 * sheet at the anchor nearest its current offset.
 */
package app.compose3

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableIntState

internal class DragOffsetSettleLambda(
    private val state: AnchoredDraggableSheetState,
    private val peekOffset: Float,
    private val halfExpandRatio: Float,
    private val offset: MutableIntState,
) {
    fun invoke() {
        // Nothing happens until a positive height is measured.
        if (offset.intValue <= 0) return
        val maxOffset = offset.intValue.toFloat()

        // 更新 sheetState.sheetHeight 为实际最大偏移量
        state.sheetHeight.value = maxOffset

        // 计算并更新锚点
        val collapsedLimit = (maxOffset - peekOffset).coerceAtLeast(0f)
        // Example: height 1000, peek 100 and ratio 0.5 give Collapsed 900 and HalfExpanded 500.
        // The clamp keeps HalfExpanded no lower than Collapsed.
        val halfExpandedLimit = (maxOffset * (1.0f - halfExpandRatio)).coerceIn(0f, collapsedLimit)

        val draggableState = state.anchoredState
        val newAnchors = DraggableAnchors {
            SheetValue.Collapsed at collapsedLimit
            SheetValue.HalfExpanded at halfExpandedLimit
            SheetValue.Expanded at 0f
        }

        // 更新状态
        val closestAnchor = draggableState.offset.let { currentOffset ->
            if (currentOffset.isNaN()) draggableState.targetValue
            else newAnchors.closestAnchor(currentOffset) ?: draggableState.targetValue
        }

        // Falls back to targetValue when the offset is NaN or no anchor is found.
        draggableState.updateAnchors(newAnchors, closestAnchor)
    }
}
