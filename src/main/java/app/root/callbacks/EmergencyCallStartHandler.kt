/*
 * Opens the emergency call screen only when emergency call settings are registered, and otherwise
 * shows a short toast. After navigating, it logs one analytics event whose name is picked from the
 * map controller's screen state.
 */
package app.root.callbacks

import app.analytics.AnalyticsLogger
import android.widget.Toast
import androidx.navigation.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import app.map.control.MapController
import map.MapScreenState
import map.stateData

/** 緊急通報画面への遷移をハンドリングする */
internal class EmergencyCallStartHandler(
    private val activity: RootActivity,
    private val presenter: MapController,
) {

    /** 緊急通報画面への遷移ハンドリング */
    suspend operator fun invoke() {
        val status = activity.emergencyCallInfoUseCase.getSettingStatus()
        // Unregistered settings stop here, so there is no navigation and no analytics event.
        if (!status.isRegistered) {
            Toast.makeText(activity, R.string.emergency_call_not_registered_message,
                Toast.LENGTH_SHORT).show()
            return
        }
        activity.findNavController(R.id.my_nav_host_fragment)
            .navigate(R.id.fragment_emergency_call, null, null)

        // 画面状態に合わせてイベントログを送信
        val event = when (presenter.stateData) {
            // This when has no else, so it covers every MapScreenState value, and a new enum value
            // needs an event name here. INITIALIZING logs the MapTop event, while MAP_TOP logs
            // RideMode.
            MapScreenState.INITIALIZING ->
                "Emergency_TapSos_MapTop"

            // A failed or ongoing route search logs the same Navi event as the navigation states.
            MapScreenState.ROUTE_SEARCH_FAILED,
            MapScreenState.ROUTE_SEARCHING_ONGOING ->
                "Emergency_TapSos_Navi"

            MapScreenState.MAP_TOP ->
                "Emergency_TapSos_RideMode"

            MapScreenState.NAVIGATION_ONGOING,
            MapScreenState.NAVIGATION_CHARGE_STATUS ->
                "Emergency_TapSos_Navi"
        }
        AnalyticsLogger.logEvent(event)
    }
}
