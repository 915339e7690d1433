/*
 * Defines the states for the tunnel avoidance display: hidden, a tunnel detected, or a tunnel
 * being avoided.
 */
package com.sysazo.local.bike.presentation.routesearch.result

sealed class TunnelAvoidanceState {

    data object Hidden : TunnelAvoidanceState()

    data class Detected(val tunnelLabel: String) : TunnelAvoidanceState()

    data class Avoiding(val tunnelLabel: String) : TunnelAvoidanceState()
}
