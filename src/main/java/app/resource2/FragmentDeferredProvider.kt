/*
 * Dispatches on the id. Id 0 builds a BicycleRouteHelper for a NaviPartsFragment from its
 * application context and route setting preference. Any other id fires the around-search click
 * listener with a null view.
 */
package app.resource2

import app.navi.RideModeComponents
import app.route.bicycle.BicycleRouteHelper
import com.sysazo.naviparts.NaviPartsFragment

public fun FragmentDeferredProvider(
  `$fragmentId`: Int,
  target: Any,
): Any = when (`$fragmentId`) {
  0 -> {
      target as NaviPartsFragment
      BicycleRouteHelper(target.requireContext().applicationContext, target.routeSettingPref)
  }
  else -> {
      target as RideModeComponents
      target.scrolledMenu.aroundSearchButton.clickListener.onClick(null)
  }
}
