/*
 * Slide callback that requests EXPANDED once a collapsed sheet is dragged past an offset of -24;
 * sheetState is fixed at construction and never re-read.
 */
package app.navi.guidance

import q2.y_2

class SheetSlideListener(
        private val sheetState: SheetState,
        private val onCollapse: (SheetState) -> Unit
) : (y_2, Float) -> Unit {

    companion object {
        private const val DRAG_SLIDING_THRESHOLD = -24F
    }

    override fun invoke(sheet: y_2, slideOffset: Float) {
        if (slideOffset < DRAG_SLIDING_THRESHOLD && sheetState == SheetState.COLLAPSED) {
            onCollapse(SheetState.EXPANDED)
        }
    }
}
