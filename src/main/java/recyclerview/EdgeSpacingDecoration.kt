/*
 * Adds a fixed 72px gap before the first adapter item and after the last one, along the axis given
 * by orientation. The value is in raw pixels and is not scaled by screen density.
 */
package recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val orientation: Int) : RecyclerView.ItemDecoration() {
    private val spacing: Int = 72

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (state.itemCount > 0) {
            val index = parent.getChildAdapterPosition(view)
            // when takes the first branch that matches. With a single item, index 0 gets only the
            // leading gap and no trailing gap. A detached view returns NO_POSITION, which matches
            // neither branch.
            when (index) {
                0 -> {
                    if (orientation == RecyclerView.HORIZONTAL) {
                        outRect.left += spacing
                    } else {
                        outRect.top += spacing
                    }
                }

                state.itemCount - 1 -> {
                    if (orientation == RecyclerView.HORIZONTAL) {
                        outRect.right += spacing
                    } else {
                        outRect.bottom += spacing
                    }
                }
            }
        }
    }
}
