package app.resource2

import com.sysazo.naviparts.NaviPartsFragment

/** Bottom edge of the overlay container in window coordinates (top + view height). */
class OverlayBottomCalculator(
  val fragment: NaviPartsFragment,
) : (IntArray) -> Int {
  /**
   * location[1] is the window y; e.g. y 200, height 300 gives 500.
   */
  override fun invoke(location: IntArray): Int = location[1] + fragment.binding.overlayContainer.height
}
