/*
 * Bridges the server SDK's callbacks to the root activity. The init block registers this object
 * for connection changes, focus-control events and vehicle data, so creating it starts those
 * callbacks. A connection change updates analytics, then switches the activity between forced
 * landscape and unspecified orientation and notifies the bridge. A focus event either triggers the
 * activity's back handling or goes to FenvaDexFocusHandler with the activity's window. Vehicle
 * data of kind 2 sets isNightMode. Until rootActivityRef is assigned, focus events are dropped and
 * the orientation change and bridge call are skipped.
 */
package app.fenvadex

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.navigation.fragment.NavHostFragment
import app.pelreza.FenvaDexServerManager
import app.pelreza.VehicleDeviceListener
import app.vehicledata.FenvaDexMessage
import com.bosch.myspin.serversdk.focuscontrol.MySpinFocusControlEvent
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivityBridge
import com.sysazo.local.bike.data.device.VehicleDevice
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase

/**
 * fenvaDex 関連の状態を集約するコントローラー。
 *
 * 接続状態、フォーカス制御イベント、車両データを扱い、
 * [RootActivityBridge] 経由で RootActivity と通信する。
 */
class FenvaDexController(
    val application: Application,
    private val analyticsUseCase: AnalyticsUserPropertyUseCase
) : FenvaDexServerManager.FenvaDexEventListener, VehicleDeviceListener {
    val focusBridge = AudioFocusLogger()
    var rootActivityRef: RootActivityBridge? = null

    /**
     * Holds the last reported state, so a report that repeats it is ignored; because it starts
     * false, an initial disconnected report does nothing.
     */
    private var isConnected = false
    var isNightMode = false
        private set
    var orientationLocked = false
        private set

    init {
        // The SDK reports the display's connection, its focus-control (knob and key) events and the
        // vehicle's data here.
        FenvaDexServerManager.getInstance().registerConnectionStateListener(this)
        FenvaDexServerManager.getInstance().registerFocusControlListener { handleFocusControlEvent(it) }
        FenvaDexServerManager.getInstance().registerVehicleDataListener(this)
    }

    /**
     * 特定のキーイベントは、ナビ用 Fragment がキーを消費しておらず
     * ナビも動作していない場合に限り Activity の戻る処理へ委譲する。
     * それ以外のイベントはフォーカス処理に渡す。
     */
    fun handleFocusControlEvent(event: MySpinFocusControlEvent?) {
        // Without an attached bridge the event is dropped, whatever it is.
        val bridge = rootActivityRef ?: return
        val activity = bridge.getActivity()
        // Only this code pair is routed to back handling; every other event, including a null one,
        // goes to the focus handler below.
        if (event != null && event.c == 1 && event.i == 4) {
            val navHostFragment = activity.supportFragmentManager
                .findFragmentById(R.id.fenvadex_nav_host_fragment)
                    as? NavHostFragment

            val activeFragment = navHostFragment?.childFragmentManager
                ?.findFragmentById(R.id.fenvadex_nav_host_fragment)

            // If there is no NavHostFragment, or the active fragment is not a KeyEventInterceptor,
            // the key counts as not consumed.
            val keyConsumed = (activeFragment as? KeyEventInterceptor)?.isKeyConsumed() == true
            // While guidance is enabled, back handling is skipped, so the key has no effect then.
            if (!keyConsumed && !bridge.getNavigationController().isGuidanceEnabled()) {
                activity.handleBackPressed()
            }
            return
        }
        FenvaDexFocusHandler.handleFocusEvent(event, activity.window)
    }

    private fun handleSensorEvent(sensorData: Map<String, Any>) {
        // A missing or non-Boolean value leaves isNightMode as it was.
        val state = sensorData["value"] as? Boolean
        if (state != null) {
            isNightMode = state
        }
    }

    // ───────────────────────────────────────────────
    // FenvaDexEventListener 実装
    // ───────────────────────────────────────────────


    override fun onConnectionStateChanged(connected: Boolean) {
        if (isConnected != connected) {
            isConnected = connected
            if (connected) {
                analyticsUseCase.updateVehicleDevice(VehicleDevice.MY_SPIN, true)
            } else {
                analyticsUseCase.updateVehicleDevice(VehicleDevice.MY_SPIN, false)
            }
            // isConnected is already updated here, so without a bridge the orientation change and
            // callback are skipped and are not repeated for the same state later.
            val bridge = rootActivityRef ?: return
            // Each connection change clears the lock flag before it sets the orientation.
            orientationLocked = false
            bridge.getActivity().requestedOrientation = if (connected) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            bridge.onFenvaDexConnectionChanged(connected)
        }
    }

    override fun onVehicleDataUpdate(id: Long, message: FenvaDexMessage?) {
        // 種別 2 の車両データの値を保持する
        if (id == 2L) {
            handleSensorEvent(message!!.values)
        }
    }
}
