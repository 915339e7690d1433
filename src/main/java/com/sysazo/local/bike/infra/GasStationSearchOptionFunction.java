/*
 * A stateless Kotlin Function1 that casts its argument to GasStationSearchOption and returns
 * whatever SpotRepository.a produces from it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.gasstation.GasStationSearchOption;

import kotlin.jvm.functions.Function1;

public final class GasStationSearchOptionFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SpotRepository.a((GasStationSearchOption) obj);
    }
}
