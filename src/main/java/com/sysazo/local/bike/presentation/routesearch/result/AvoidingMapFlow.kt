/*
 * Turns a tunnel-avoidance state flow into a Boolean flow, collecting upstream through
 * AvoidingMapCollector each time it is collected.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvoidingMapFlow(
    private val upstream: Flow<TunnelAvoidanceState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AvoidingMapCollector(collector))
    }
}
