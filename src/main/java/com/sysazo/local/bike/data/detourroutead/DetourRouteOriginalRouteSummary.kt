/*
 * Carries remaining distance, charge and time, each defaulting to zero.
 */
package com.sysazo.local.bike.data.detourroutead

data class DetourRouteOriginalRouteSummary(
    val remainingDistance: Int = 0,
    val remainingCharge: Int = 0,
    val remainingTime: Long = 0,
)
