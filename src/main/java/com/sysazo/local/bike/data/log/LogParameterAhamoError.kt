/*
 * Log parameter keys, plus the fixed tag value, for an error event that carries a status and a
 * message.
 */
package com.sysazo.local.bike.data.log

internal object LogParameterAhamoError {
    const val KEY_TAG = "tag"
    const val KEY_STATUS = "status"
    const val KEY_MESSAGE = "message"

    const val VALUE_TAG = "sp_change_error"
}
