/*
 * Stateless Kotlin Function1 that casts a TrafficMapStateResponse and returns
 * TrafficMapRepository.extractRealTimeStates, not the extractTrafficStates used by
 * TrafficMapStateFunction2.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.trafficmap.state.TrafficMapStateResponse;

import kotlin.jvm.functions.Function1;

public final class TrafficMapStateMapper implements Function1 {
    public TrafficMapStateMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return TrafficMapRepository.extractRealTimeStates((TrafficMapStateResponse) obj);
    }
}
