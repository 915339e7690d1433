/*
 * Connects position updates to the driving monitor and exposes the outcome as diffVisibility for
 * data binding. The flag is true only while driving and the callback refuses to show in driving.
 * Stops, pauses and map clicks clear it.
 */
package com.sysazo.local.bike.presentation.prohibit

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.presentation.OnChangePositionHandler

class ProhibitActionInDriveViewModel(
    val callback: ProhibitActionInDriveCallback
): ViewModel(), OnChangePositionHandler, MonitorInDrivingListener {

    var diffVisibility: ObservableBoolean = ObservableBoolean(false)

    private val helper = MonitorInDrivingHelper(this)

    override fun onChangePosition(
        coord: Coord,
        velocity: Long,
        isStableLocation: Int,
        isHighway: Boolean
    ) {
        // Only the velocity is used; the coordinate, stability and highway arguments are ignored.
        helper.updateVelocity(velocity)
    }

    override fun notifyInDriving() {
        // Called on every driving sample, so a change in the callback's answer takes effect on the
        // next sample.
        if (!callback.canShowInDriving()) {
            diffVisibility.set(true)
        } else {
            diffVisibility.set(false)
        }
    }

    override fun notifyInStopping() {
        diffVisibility.set(false)
    }

    /**
     * 地図に戻るボタンクリック
     */
    fun onClickGoToMap() {
        // The flag is cleared before handing off, and the helper's state is left unchanged.
        diffVisibility.set(false)
        callback.onClickGoToMap()
    }

    /**
     * 運転者ではないボタンクリック
     */
    fun onClickNotDriver() {
        // The helper always answers with notifyInStopping, which hides the view.
        helper.pauseMonitorInDriving()
    }
}
