/*
 * Wraps an AnchoredDraggableState of SheetValue together with the measured sheet height. It turns
 * raw offsets into NaN-free values and heights measured from the bottom. DragOffsetSettleLambda
 * writes sheetHeight, and the composable reads the offsets.
 */
package app.compose3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.mutableFloatStateOf

class AnchoredDraggableSheetState(
    anchoredDraggableState: AnchoredDraggableState<SheetValue>
) {
    val anchoredState = anchoredDraggableState

    // 容器的最大偏移量（像素）: the sheet's measured height
    val sheetHeight = mutableFloatStateOf(0f)
    val currentAnchor: SheetValue
        get() = anchoredState.currentValue

    /** [currentAnchor] under the name the screens read it by. */
    val currentValue: SheetValue
        get() = currentAnchor

    /** The sheet's current drag offset from the top, as [currentOffset]. */
    val offset: Float
        get() = currentOffset

    /**
     * Visible height from the sheet's top edge down to the container bottom. It is zero before the
     * height is measured.
     */
    val remainingDistance: Float
        get() = (sheetHeight.value - currentOffset).coerceAtLeast(0f)

    /**
     * The offset is NaN until anchors are set, and reporting 0 meanwhile keeps the layout usable.
     */
    val currentOffset: Float
        get() = anchoredState.offset.let { if (it.isNaN()) 0.0f else it }

    fun getOffsetFor(value: SheetValue): Float {
        val position = anchoredState.anchors.positionOf(value)
        // An anchor with no position gives 0. Example: height 1000 with Collapsed at 900 gives
        // 100, the peek height.
        return if (position.isNaN()) {
            0.0f
        } else (sheetHeight.value - position).coerceAtLeast(0f)
    }

    suspend fun animateToAnchor(targetAnchor: SheetValue) {
        anchoredState.animateTo(targetAnchor)
    }
}
