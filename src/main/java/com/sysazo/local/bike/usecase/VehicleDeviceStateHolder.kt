/*
 * Tracks which VehicleDevice values are connected and renders that set as one analytics string;
 * both methods lock on the holder instance.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.device.VehicleDevice
import java.util.EnumSet

class VehicleDeviceStateHolder {
    private val connectedDevices: MutableSet<VehicleDevice> = EnumSet.noneOf(VehicleDevice::class.java)

    @Synchronized
    fun analyticsValue(): String {
        // toSet copies the set, so toAnalyticsValue gets a snapshot that later setConnected calls
        // cannot change.
        return VehicleDevice.toAnalyticsValue(connectedDevices.toSet())
    }

    @Synchronized
    fun setConnected(device: VehicleDevice, isConnected: Boolean) {
        // Adding a present device or removing an absent one leaves the set unchanged.
        if (isConnected) {
            connectedDevices.add(device)
        } else {
            connectedDevices.remove(device)
        }
    }
}
