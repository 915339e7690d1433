/*
 * Shows the reopen button when the tunnel lock or a non-hidden wind detail is visible, but never
 * while avoidance is Hidden.
 */
package com.sysazo.local.bike.presentation.routesearch.result

class TunnelAvoidanceReopenButtonVisible :
    suspend (TunnelAvoidanceState, Boolean, WindDisasterDetailState) -> Boolean {
    override suspend fun invoke(
        avoidance: TunnelAvoidanceState,
        tunnelLockVisible: Boolean,
        windDetail: WindDisasterDetailState,
    ): Boolean {
        val windDetailVisible = windDetail !is WindDisasterDetailState.Hidden
        return (tunnelLockVisible || windDetailVisible) && avoidance !is TunnelAvoidanceState.Hidden
    }
}
