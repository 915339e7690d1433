/*
 * Receives the helper's driving and stopped verdicts.
 */
package com.sysazo.local.bike.presentation.prohibit

interface MonitorInDrivingListener {
    fun notifyInDriving()

    fun notifyInStopping()
}
