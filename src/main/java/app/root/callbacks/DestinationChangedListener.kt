/*
 * Keeps the root view model in step with navigation. On each destination change it decides whether
 * the map is visible and sets route searching for any destination other than the map fragment. It
 * also records the destination id and picks the selected navigation tab. Finally it refreshes the
 * palette and applies the destination on the activity.
 */
package app.root.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navrail.NavigationTab
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity

class DestinationChangedListener(
	private val activity: RootActivity
) : NavController.OnDestinationChangedListener {

	override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
		val itemId = destination.id
		val mapController = activity.mapController

		// The first match wins. On the map fragment, an enabled traffic layer or the pending flag
		// hides the map. Otherwise the isShowMainMenu argument decides, and it is false when the
		// argument or the bundle is missing.
		val showMap = when {
			itemId == R.id.fragment_show_map && mapController?.isTrafficEnabled() == true  -> false
			itemId == R.id.fragment_show_map && activity.viewModel.pendingFlag -> false
			else -> arguments?.getBoolean("isShowMainMenu", false) ?: false
		}

        activity.viewModel.isMapVisible.set(showMap)
		activity.viewModel.isRouteSearching = itemId != R.id.fragment_show_map
		activity.viewModel.currentTabId.set(itemId)

		when (itemId) {
			R.id.fragment_show_map,
			R.id.fragment_setting_top,
			R.id.fragment_other_top,
			R.id.fragment_traffic_map,
			R.id.fragment_route_search_top -> {
				// An id with no matching tab falls back to MAP, and the tab is selected only if
				// visibleTabs, given the membership and traffic-map flags, includes it.
				val selectedTab = NavigationTab.values().firstOrNull { it.fragmentId == itemId } ?: NavigationTab.MAP
				if (selectedTab in NavigationTab.visibleTabs(
						activity.viewModel.isMemberObservable.get(),
						activity.viewModel.isTrafficMapShown.get()
					)
				) {
                    activity.viewModel.selectedTab.set(selectedTab)
				}
			}

			R.id.fragment_biography -> {
				val selectedTab = NavigationTab.BIOGRAPHY
				val isShowNavIcon = arguments?.getBoolean("isShowNavigationIcon", false) ?: false

				// Biography is selected only when the destination was not opened with
				// isShowNavigationIcon set.
				if (!isShowNavIcon && selectedTab in NavigationTab.visibleTabs(
						activity.viewModel.isMemberObservable.get(),
						activity.viewModel.isTrafficMapShown.get()
					)
				) {
                    activity.viewModel.selectedTab.set(selectedTab)
				}
			}

			// Premium is selected without the visible-tab check that the other branches apply.
			R.id.fragment_premium -> {
                activity.viewModel.selectedTab.set(NavigationTab.PREMIUM)
			}
		}

		activity.updatePaletteFromSettings()
		activity.applyDestination(itemId)
	}
}
