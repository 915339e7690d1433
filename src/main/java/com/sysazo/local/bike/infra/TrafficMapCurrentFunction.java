/*
 * Stateless Kotlin Function1 that casts its argument to TrafficMapCurrentResult and returns
 * TrafficMapRepository.extractCurrentItems for it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.trafficmap.current.TrafficMapCurrentResult;

import kotlin.jvm.functions.Function1;

public final class TrafficMapCurrentFunction implements Function1 {
    public TrafficMapCurrentFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return TrafficMapRepository.extractCurrentItems((TrafficMapCurrentResult) obj);
    }
}
