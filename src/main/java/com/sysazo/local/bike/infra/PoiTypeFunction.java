/*
 * A stateless Kotlin Function1 that casts its argument to PoiTypeResponse and returns the value
 * SpotRepository.y yields for it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.peltaria.PoiTypeResponse;

import kotlin.jvm.functions.Function1;

public final class PoiTypeFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SpotRepository.y((PoiTypeResponse) obj);
    }
}
