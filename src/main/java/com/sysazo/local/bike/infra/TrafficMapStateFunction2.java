/*
 * Stateless Kotlin Function1 that casts a TrafficMapStateResponse and returns
 * TrafficMapRepository.extractTrafficStates, not the extractRealTimeStates used by
 * TrafficMapStateMapper.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.trafficmap.state.TrafficMapStateResponse;

import kotlin.jvm.functions.Function1;

public final class TrafficMapStateFunction2 implements Function1 {
    public TrafficMapStateFunction2() {
    }

    @Override
    public final Object invoke(Object obj) {
        return TrafficMapRepository.extractTrafficStates((TrafficMapStateResponse) obj);
    }
}
