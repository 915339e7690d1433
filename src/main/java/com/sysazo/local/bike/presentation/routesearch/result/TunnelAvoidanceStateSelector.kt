/*
 * Hides the tunnel-avoidance state whenever a high disaster is estimated, and otherwise passes the
 * given state through unchanged.
 */
package com.sysazo.local.bike.presentation.routesearch.result

class TunnelAvoidanceStateSelector : suspend (TunnelAvoidanceState, Boolean) -> TunnelAvoidanceState {
    override suspend fun invoke(
        avoidance: TunnelAvoidanceState,
        isHighDisasterEstimated: Boolean,
    ): TunnelAvoidanceState {
        return if (isHighDisasterEstimated) TunnelAvoidanceState.Hidden else avoidance
    }
}
