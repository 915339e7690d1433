/*
 * Turns a vertical drag on the rail into map menu visibility changes, measured from the view's
 * recorded drag start.
 */
package app.navrail

import androidx.compose.ui.input.pointer.PointerInputChange
import com.sysazo.local.bike.activity.compose.DriveNavigationRailView

/**
 * レールドラッグリスナー
 *
 * @property view ドライブ・ナビゲーション・レール・ビュー
 */
internal class RailDragListener(private val view: DriveNavigationRailView) :
    (PointerInputChange, Float) -> Unit {

    /**
     * @param change ポインター入力の変化
     * @param movement 移動量
     */
    override fun invoke(change: PointerInputChange, movement: Float) {
        // Screen y grows downward, so with start 500 and border 50, y 440 shows the menu, y 560
        // hides it, and y 480 does neither.
        if ((view.dragStartY - change.position.y) >= view.moveBorderWidth) {
            view.listener?.onMapMenuVisibilityChanged(true)
        } else if ((change.position.y - view.dragStartY) >= view.moveBorderWidth) {
            view.listener?.onMapMenuVisibilityChanged(false)
        }
    }
}
