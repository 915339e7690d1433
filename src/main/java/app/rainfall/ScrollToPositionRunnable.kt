/*
 * When run, aligns the item at position to the layout's start with zero offset.
 */
package app.rainfall

import com.sysazo.naviparts.view.map.widget.rainfall.RainfallView

class ScrollToPositionRunnable(
    private val rainfallView: RainfallView,
    private val position: Int,
) : Runnable {
    override fun run() {
        rainfallView.layoutManager.scrollToPositionWithOffset(position, 0)
    }
}
