/*
 * Callback whose behaviour is chosen by kind: 0 reacts to a map state change on a RootActivity
 * owner, and any other value refreshes a SearchViewModel owner's autocomplete list. The owner and
 * argument must have the types that kind expects, or the casts throw.
 */
package app.root.callbacks

import app.carsearch.SearchViewModel
import app.kodein2.MapStateType
import app.navrail.NavigationTab
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem

class RootStateObserver(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val activity = owner as RootActivity
                val viewModel = activity.viewModel
                arg as MapStateType
                viewModel.updateBackLight()
                val trafficMapShown = viewModel.isTrafficMapShown

                // The traffic map counts as shown when traffic is enabled or the map follows
                // navigation, but never while guidance is enabled; with no map controller it is
                // false.
                val show = viewModel.mapController?.let {
                    (it.isTrafficEnabled || it.stateData === MapStateType.FOLLOW_NAVIGATION_MAP) && !it.isGuidanceEnabled()
                } ?: false

                // Only a real change updates the flag and may reset navigation.
                if (trafficMapShown.get() != show) {
                    trafficMapShown.set(show)

                    val currentTab = viewModel.selectedTab.get()
                    if (currentTab == NavigationTab.BIOGRAPHY || currentTab == NavigationTab.TRAFFIC_MAP) {
                        val list = NavigationTab.visibleTabs(viewModel.isTabOptionEnabled.get(), trafficMapShown.get())
                        // If the biography or traffic map tab is selected but no longer visible,
                        // the back stack is popped to its first entry.
                        if (!list.contains(currentTab)) {
                            viewModel.rootView?.popBackStackToFirst()
                        }
                    }
                }
            }
            else -> {
                val searchViewModel = owner as SearchViewModel
                val rawLocalList = arg as List<*>

                // Elements that are not AutocompleteSpotItem are dropped before the navigator is
                // invalidated.
                searchViewModel.autocompleteItemList = rawLocalList.filterIsInstance<AutocompleteSpotItem>()
                searchViewModel.navigator.invalidate()
            }
        }
    }
}
