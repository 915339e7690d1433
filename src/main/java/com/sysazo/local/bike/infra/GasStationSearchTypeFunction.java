/*
 * A stateless Kotlin Function1 that casts its argument to GasStationSearchServiceType and returns
 * the value SpotRepository.d gives for it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType;

import kotlin.jvm.functions.Function1;

public final class GasStationSearchTypeFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SpotRepository.d((GasStationSearchServiceType) obj);
    }
}
