package app.navrail

import com.sysazo.local.bike.activity.compose.DriveNavigationBarView
import com.sysazo.local.bike.activity.root.RootViewModel
import d2.e_2
import q2.y_2

/**
 * Drag handler for [DriveNavigationBarView].
 *
 * Once the pointer has moved up from the drag start by at least
 * [DriveNavigationBarView.moveBorderWidth], the view's listener is notified with `true`.
 */
class NavBarDragListener(
    val navBarView: DriveNavigationBarView,
) : Function2<y_2, e_2?, Unit> {
    override fun invoke(change: y_2, dragAmount: e_2?) {
        // Lower 32 bits of the packed position hold the y coordinate
        val pointerY = Float.fromBits((change.c and 0xffffffffL).toInt())
        val view = navBarView
        // Screen y grows downward, so a positive difference means upward movement: with dragStartY
        // 500, pointerY 440 and border 50, 60 ≥ 50 notifies, and so does every later event past
        // the border.
        if (view.dragStartY - pointerY >= view.moveBorderWidth) {
            val listener = view.listener
            if (listener != null) {
                (listener as RootViewModel).onMapMenuVisibilityChanged(true)
            }
        }
    }
}
