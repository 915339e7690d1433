/*
 * Key and value strings for logging app-open ad loads, with a fixed logging type, a start or
 * complete action, a succeeded or failed result, and an error field.
 */
package com.sysazo.local.bike.data.log

internal object LogParameterAppOpenAd {
    const val KEY_LOGGING_TYPE = "logging_type"
    const val VALUE_LOGGING_TYPE = "openingAdLoad"

    const val KEY_ACTION = "action"
    const val VALUE_ACTION_COMPLETE = "complete"
    const val VALUE_ACTION_START = "start"

    const val KEY_RESULT = "result"
    const val VALUE_RESULT_FAILED = "failed"
    const val VALUE_RESULT_SUCCEEDED = "succeeded"

    const val KEY_ERROR = "error"
}
