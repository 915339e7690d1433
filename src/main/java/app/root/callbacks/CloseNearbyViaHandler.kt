package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity

/** Closes the passed-nearby-via view and resets the travel guidance manager. */
class CloseNearbyViaHandler(
    val activity: RootActivity,
) : (Unit) -> Unit {
    /**
     * The Unit argument is ignored; the view is closed before the guidance manager is reset.
     */
    override fun invoke(unit: Unit) {
        activity.viewModel.passedNearbyViaViewModel.onClickClose()
        activity.travelGuidanceManager.value.reset()
    }
}
