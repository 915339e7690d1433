/*
 * Maps each tunnel-avoidance state to a Boolean for the downstream collector: true only for
 * Avoiding, false for every other state.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import kotlinx.coroutines.flow.FlowCollector

class AvoidingMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<TunnelAvoidanceState> {
    override suspend fun emit(value: TunnelAvoidanceState) {
        downstream.emit(value is TunnelAvoidanceState.Avoiding)
    }
}
