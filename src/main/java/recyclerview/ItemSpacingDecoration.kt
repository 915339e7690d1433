/*
 * Gives every item 8px on both sides of the scroll axis, so neighbours end up 16px apart and the
 * outer items sit 8px from the edges.
 */
package recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val orientation: Int) : RecyclerView.ItemDecoration() {
    private val spacing: Int = 8

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Values are assigned rather than added, so any offsets set before this decoration runs
        // are overwritten. The cross axis is left unchanged.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = spacing
            outRect.right = spacing
        } else {
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
