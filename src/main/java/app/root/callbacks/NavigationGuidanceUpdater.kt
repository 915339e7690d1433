package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity

/** Updates the navigation guidance of the passed-nearby-via view model. */
class NavigationGuidanceUpdater(
    val activity: RootActivity,
) : (Unit) -> Unit {
    /**
     * The Unit argument carries nothing; every call only refreshes the guidance.
     */
    override fun invoke(unit: Unit) {
        activity.viewModel.passedNearbyViaViewModel.updateNavigationGuidance()
    }
}
