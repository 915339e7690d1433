/*
 * Stateless Kotlin Function1 that casts its argument to SpotDetailResponse and returns
 * SpotRepository.extractFirstSpot for it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.peltaria.SpotDetailResponse;

import kotlin.jvm.functions.Function1;

public final class SpotDetailFunction implements Function1 {
    public SpotDetailFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SpotRepository.extractFirstSpot((SpotDetailResponse) obj);
    }
}
