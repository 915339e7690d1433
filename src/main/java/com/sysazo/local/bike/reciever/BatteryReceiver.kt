/*
 * Forwards battery-changed broadcasts to the root activity's map controller and view. The charging
 * state enables or disables the charging animation. A level at or below 30 sets a one-time flag,
 * and while charging the map zoom is set to -1.0f.
 */
package com.sysazo.local.bike.reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.device.BatteryInfo

class BatteryReceiver(@JvmField val listener: RootActivity.BatteryListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return

        val batteryInfo = BatteryInfo.newInstance(intent)
        with(listener.viewModel) {
            mapController?.isChargingAnimationAllowed = batteryInfo.isCharging
            mapController?.run {
                // INFO: 残量30%以下になったら一度だけフラグを立てる
                if (chargingStateChanged.not() && batteryInfo.batteryLevel <= 30) {
                    // Nothing here clears the flag, so a level rising back above 30 leaves it set.
                    chargingStateChanged = true
                }
            }

            if (batteryInfo.isCharging) {
                rootView?.setMapZoom(-1.0f)
            }
        }
    }
}
