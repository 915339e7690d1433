/*
 * Motion states of the driving monitor, switched only by MonitorInDrivingHelper.
 */
package com.sysazo.local.bike.presentation.prohibit

internal enum class DrivingHelperState {
    STOPPING,
    DRIVING,
    PAUSE_MONITOR,
    NON_DRIVER
}
