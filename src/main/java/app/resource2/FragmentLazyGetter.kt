/*
 * Id 0 returns the fragment's gasStandViewModel. Any other id flips the isLocationReady value. A
 * target of the wrong type throws ClassCastException.
 */
package app.resource2

import app.navi.RideModeComponents
import com.sysazo.naviparts.NaviPartsFragment

public fun FragmentLazyGetter(
  `$fragmentId`: Int,
  target: Any,
): Any = when (`$fragmentId`) {
  0 -> {
      target as NaviPartsFragment
      target.gasStandViewModel
  }
  else -> {
      target as RideModeComponents
      val expanded = target.scrolledMenu.isLocationReady
      expanded.set(!expanded.get())
  }
}
