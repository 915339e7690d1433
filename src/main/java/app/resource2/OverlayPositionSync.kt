/*
 * While the view is at least STARTED, places the info panel at each non-null visible rect. It
 * converts window coordinates to coordinates relative to the overlay container. Without an
 * emergency call view model, nothing is collected.
 */
package app.resource2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sysazo.naviparts.NaviPartsFragment

suspend fun OverlayPositionSync(fragment: NaviPartsFragment): Unit = fragment.viewLifecycleOwner.repeatOnLifecycle(
  Lifecycle.State.STARTED
) {
  val flow = fragment.emergencyCallViewModel?.visibleRectFlow ?: return@repeatOnLifecycle
  flow.collect { rect ->
    if(rect == null) return@collect
    val location = intArrayOf(0, 0).also {
      fragment.binding.overlayContainer.getLocationInWindow(it)
    }
    fragment.binding.infoPanel.container.apply {
      // For example, rect.left 300 with the container at window x 100 gives x 200.
      x = (rect.left - location[0]).toFloat()
      y = (rect.top - location[1]).toFloat()
    }
  }
}
