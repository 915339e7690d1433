/*
 * Picks the laid-out child whose centre is nearest the RecyclerView's horizontal centre. When that
 * child's position differs from rainfallView.scrollPosition, the runnable stores it and gives a
 * haptic tick unless basePositionSet was just consumed. It then tells the bound listener that the
 * bar stopped.
 */
package app.rainfall

import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.naviparts.view.map.widget.rainfall.RainfallView
import kotlin.math.abs

class SnapToCenterRunnable(
    private val recyclerView: RecyclerView,
    private val rainfallView: RainfallView,
):Runnable {
    override fun run() {
        val centerX = recyclerView.width / 2
        var closestPosition = RecyclerView.NO_POSITION
        // Starting at Int.MAX_VALUE lets the first child always win. Ties keep the earlier child
        // because the comparison is strict.
        var minDistance = Int.MAX_VALUE
        val childCount = rainfallView.layoutManager.childCount
        for (i in (0 until childCount)) {
            val child = rainfallView.layoutManager.getChildAt(i) ?: continue
            val childLeft = rainfallView.layoutManager.getDecoratedLeft(child)
            val childRight = rainfallView.layoutManager.getDecoratedRight(child)
            // Decorated bounds include item decorations; for example, left 100 and right 160 give
            // a centre of 130.
            val childCenterX = childLeft + (childRight - childLeft) / 2

            val distance = abs(childCenterX - centerX)
            if (distance < minDistance) {
                minDistance = distance
                closestPosition = rainfallView.layoutManager.getPosition(child)
            }
        }

        // Skipping an unchanged position avoids repeated ticks and stop calls.
        if (closestPosition != RecyclerView.NO_POSITION && closestPosition != rainfallView.scrollPosition) {
            rainfallView.scrollPosition = closestPosition

            // Looked up before the haptic branch and reused below for the stop notification.
            val end = rainfallView.snapHelper.findSnapView(rainfallView.layoutManager)

            // One-shot flag: the first position change after it is set is silent and clears it.
            if (rainfallView.basePositionSet) {
                rainfallView.basePositionSet = false
            } else {
                rainfallView.snapHelper.findSnapView(rainfallView.layoutManager)?.let { view ->
                    view.performHapticFeedback(
                        HapticFeedbackConstants.CLOCK_TICK,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                    )
                }
            }

            end?.let {
                val position = rainfallView.layoutManager.getPosition(it)
                if (position != RecyclerView.NO_POSITION) {
                    // The bar's binding holds the bar's listener as mInfoItem; it is told the bar stopped.
                    rainfallView.binding.mInfoItem?.onStop2()
                }
                recyclerView.adapter
            }
        }
    }
}
