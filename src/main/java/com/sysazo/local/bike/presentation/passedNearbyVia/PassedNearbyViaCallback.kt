/*
 * Declares the actions the passed-nearby-via view model triggers: skipping or cancelling a via
 * point, spoken messages and snackbar notices.
 */
package com.sysazo.local.bike.presentation.passedNearbyVia

import com.sysazo.local.bike.data.TtsMediaType

interface PassedNearbyViaCallback {
    fun executePassedNearbyVia()
    fun onCancelPassedNearbyVia()
    fun playTtsMessage(resId: Int, priority: Int = TtsMediaType.RECOMMENDATION_ROUTE.libraPriority)
    fun snack(messageResId: Int)
}
