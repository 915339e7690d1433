/*
 * Tag, error count and distance keys for positioning-error log events.
 */
package com.sysazo.local.bike.data.log

object PositioningError {
    const val KEY_TAG = "tag"
    const val VALUE_TAG = "positioning_error"
    const val KEY_ERROR_COUNT = "error_count"
    const val KEY_DISTANCE = "distance"
}
