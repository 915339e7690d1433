/*
 * Log keys and values for driver-license events, with the action recording success, a wrong PIN or
 * a lock.
 */
package com.sysazo.local.bike.data.log

object LogParameterDriveLicense {
    const val KEY_TAG = "tag"
    const val VALUE_DRIVER_LICENSE = "driver_license"

    const val KEY_ACTION = "action"
    const val VALUE_SUCCESS = "success"
    const val VALUE_WRONG_PIN = "wrong_pin"
    const val VALUE_LOCKED = "locked"
}
