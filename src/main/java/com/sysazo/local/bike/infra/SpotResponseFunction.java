/*
 * Stateless Kotlin Function1 that casts its argument to SpotResponse and returns
 * SpotRepository.extractSpotListByCategory for it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse;

import kotlin.jvm.functions.Function1;

public final class SpotResponseFunction implements Function1 {
    public SpotResponseFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SpotRepository.extractSpotListByCategory((SpotResponse) obj);
    }
}
