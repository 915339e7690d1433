package app.navrail

import com.sysazo.local.bike.activity.compose.DriveNavigationBarView
import com.sysazo.local.bike.activity.root.RootViewModel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Drag handler for [DriveNavigationBarView].
 *
 * Once the pointer has moved up from the drag start by at least
 * [DriveNavigationBarView.moveBorderWidth], the view's listener is notified with `true`.
 */
class NavBarDragListener(
    val navBarView: DriveNavigationBarView,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        val pointerY = change.position.y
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
