/*
 * Handles taps on the emergency-call row, using the Loaded state captured when that row was built.
 */
package car.auto

import androidx.car.app.model.OnClickListener
import app.action.EmergencyCallScreen
import app.analytics.AnalyticsLogger

class SosClickListener(
    private val state: AutoSettingsState.Loaded,
    private val screen: AutoSettingsScreen
) : OnClickListener {
    override fun onClick() {
        // Unregistered states do nothing; otherwise an analytics event is logged before the
        // emergency-call screen is pushed.
        if (state.isRegistered) {
            AnalyticsLogger.logEvent("Emergency_TapSos_Auto")
            screen.screenManager.push(
                EmergencyCallScreen(screen.carContext)
            )
        }
    }
}
