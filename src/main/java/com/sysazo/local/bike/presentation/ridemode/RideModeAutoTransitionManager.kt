/*
 * Turns speed samples into automatic entry into and exit from the map's follow-navigation mode.
 * Each onVelocityUpdated call first aligns the evaluator's running flag with the controller's
 * current state, then feeds it the speed. When the evaluator later reports running or stopped on
 * the given scope, the manager starts or stops following navigation, provided the setting checks
 * and the map state allow it. The controller and callbacks are assigned from outside, and while
 * the controller is null every entry point returns without acting. onDestroy cancels the scope,
 * which ends any pending evaluation.
 */
package com.sysazo.local.bike.presentation.ridemode

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.map.control.MapController
import app.kodein2.MapStateType

class RideModeAutoTransitionManager(
    private val navigationSettingUseCase: NavigationSettingUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
) {
    /**
     * Shares the manager's scope, so its delayed switches run on the main dispatcher by default
     * and are cancelled by onDestroy.
     */
    private val velocityEvaluator = VelocityEvaluator(scope).apply {
        listener = VelocityEvaluator.VelocityEvaluatorListener { running ->
            if (running) {
                tryStartRideMode()
            } else {
                tryStopRideMode()
            }
        }
    }

    var mapStateController: MapController? = null
    var isAndroidAutoConnected: (() -> Boolean)? = null
    var isMapTopShown: (() -> Boolean)? = null
    var onRideModeAutoStopped: (() -> Unit)? = null

    /**
     * A null Android Auto callback counts as not connected, but a null map-top callback counts as
     * not shown and blocks resuming.
     */
    private fun canResumeRideModeBySpeed(): Boolean {
        if (!navigationSettingUseCase.isAutoSwitchRideMode()) return false
        if (isAndroidAutoConnected?.invoke() == true) return false
        if (mapSettingUseCase.mode == MapMode.SAVE_DATA) return false
        if (isMapTopShown?.invoke() != true) return false
        return true
    }

    /** The evaluator's running state: running starts ride mode, stopped ends it (SignalSpotListSupplier's listener role). */
    internal fun onAutoSwitchEvent(running: Boolean) = if (running) tryStartRideMode() else tryStopRideMode()

    private fun tryStartRideMode() {
        val controller = mapStateController ?: return
        // Starting is allowed only from the tracking map state, so any other state, including
        // follow mode itself, is left unchanged.
        if (controller.currentStateType != MapStateType.TRACKING_MAP) return
        if (!canResumeRideModeBySpeed()) return
        controller.startFollowingNavigation()
        Adjust.trackEvent(AdjustEvent("c6l97x"))
    }

    private fun tryStopRideMode() {
        val controller = mapStateController ?: return
        // onRideModeAutoStopped fires only when follow mode was actually left.
        if (controller.currentStateType == MapStateType.FOLLOW_NAVIGATION_MAP) {
            controller.stopFollowingNavigation()
            onRideModeAutoStopped?.invoke()
        }
    }

    fun onVelocityUpdated(velocity: Long) {
        val controller = mapStateController ?: return
        val mapState = controller.currentStateType
        // Syncing before each sample means a manual switch into or out of follow mode resets the
        // evaluator's flag and drops a pending timer, without a listener call.
        velocityEvaluator.syncRunningState(mapState == MapStateType.FOLLOW_NAVIGATION_MAP)
        velocityEvaluator.updateVelocity(velocity)
        // Outside follow mode, whenever speed-based resumption is blocked, the controller's
        // isLocationReady flag is cleared on every sample.
        if (controller.currentStateType != MapStateType.FOLLOW_NAVIGATION_MAP && !canResumeRideModeBySpeed()) {
            controller.isLocationReady = false
        }
    }

    fun onDestroy() {
        scope.cancel()
    }
}
