/*
 * On each layout change, reports the view's bounds in window coordinates to the fragment's
 * emergency-call view model as its visible rectangle.
 */
package app.map.ui

import android.graphics.Rect
import android.view.View
import com.sysazo.naviparts.presentation.tracking.NaviPartsTrackingFragment

class LayoutBoundsListener(val fragment: NaviPartsTrackingFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Index 0 is left and index 1 is top. For example, a 100x40 view at (10, 50) gives
        // Rect(10, 50, 110, 90); the layout callback's own coordinates are ignored.
        val location = IntArray(2)
        v.getLocationInWindow(location)
        fragment.emergencyCallViewModel.setVisibleRect(
            Rect(
                location[0],
                location[1],
                v.width + location[0],
                location[1] + v.height
            )
        )
    }
}
