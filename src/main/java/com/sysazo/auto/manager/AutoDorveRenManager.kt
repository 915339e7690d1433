/*
 * Connects a DorveRenCore driving-log engine to a car app screen. Lifecycle calls are passed
 * straight to the core, and the log starts and stops when navigation begins and ends. It
 * implements the core's listener callbacks, and most of them do nothing. Only the toast, the send
 * request and the permission check act, so on this surface a send prompt becomes an immediate
 * send.
 */
package com.sysazo.auto.manager

import notification.DorveRenNotifier
import dorveren.DorveRenCore
import permission.PermissionHelper
import location.LocationSettingsUtils
import event.TravelLogEvent
import android.Manifest
import android.os.Handler
import android.os.Looper
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.LifecycleOwner
import member.MemberInduction

class AutoDorveRenManager(
    val carContext: CarContext,
    lifecycleOwner: LifecycleOwner
) : DorveRenCore.Listener {

    /**
     * The core gets this object as its listener, so its callbacks land here; the init block then
     * calls initialize once, at construction.
     */
    private val dorveRenCore = DorveRenCore(carContext, lifecycleOwner, this)

    init {
        dorveRenCore.initialize()
    }

    fun onDestroy() {
        dorveRenCore.destroy()
    }

    fun onStart() {
        dorveRenCore.resume()
    }

    fun onStop() {
        dorveRenCore.stop()
    }

    fun onPause() {
        dorveRenCore.pause()
    }

    /**
     * Navigation start is ignored while location services are off. When they are on, the log
     * starts and the AUTO_START notification is sent only if canStart allows it.
     */
    fun onStartedNavigation() {
        if (!LocationSettingsUtils.isLocationEnabled(carContext)) {
            return
        }
        if (dorveRenCore.canStart()) {
            dorveRenCore.startLog()
            DorveRenNotifier.send(carContext, TravelLogEvent.Type.AUTO_START)
        }
    }

    /**
     * Unlike the start path there is no canStart check here, so while location is enabled every
     * navigation end calls stopLog and sends AUTO_STOP.
     */
    fun onEndedNavigation() {
        if (!LocationSettingsUtils.isLocationEnabled(carContext)) {
            return
        }
        dorveRenCore.stopLog()
        DorveRenNotifier.send(carContext, TravelLogEvent.Type.AUTO_STOP)
    }

    override fun onUpdateView() {
        // none
    }

    override fun showToastMessage(messageRes: Int) {
        CarToast.makeText(carContext, messageRes, CarToast.LENGTH_LONG).show()
    }

    override fun showMemberInduction(type: MemberInduction.Request.Type) {
        // none
    }

    override fun setProgressMessage(messageRes: Int) {
        // none
    }

    override fun showProgress() {
        // none
    }

    override fun dismissProgress() {
        // none
    }

    override fun showUnSentDorveRenDialog() {
        // none
    }

    override fun showDorveRenDeleteDialog(preState: DorveRenCore.PreState) {
        // none
    }

    override fun showDorveRenLimitDialog() {
        // none
    }

    /**
     * No prompt is shown and preState is ignored. The state is set to STOP, then sendDorveRen is
     * posted to the main looper so it runs after the current callback has returned.
     */
    override fun showSendDorveRenDialog(preState: DorveRenCore.PreState) {
        dorveRenCore.setState(DorveRenCore.PreState.STOP)
        Handler(Looper.getMainLooper()).post {
            dorveRenCore.sendDorveRen()
        }
    }

    /**
     * Returns true when either fine or coarse location permission is granted.
     */
    override fun isLocationSettingsAvailable(): Boolean {
        return PermissionHelper.hasAnyPermission(
            carContext,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
