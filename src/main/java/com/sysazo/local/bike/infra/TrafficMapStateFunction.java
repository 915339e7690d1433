/*
 * A stateless Kotlin Function1 that casts its argument to TrafficMapStateResponse and returns what
 * TrafficMapRepository.d gives for it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.trafficmap.state.TrafficMapStateResponse;

import kotlin.jvm.functions.Function1;

public final class TrafficMapStateFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TrafficMapRepository.d((TrafficMapStateResponse) obj);
    }
}
