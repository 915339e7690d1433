/*
 * A stateless Kotlin Function1 that casts its argument to StargazingResponse and returns the
 * result of StargazingRepository.a on it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.StargazingResponse;

import kotlin.jvm.functions.Function1;

public final class StargazingResponseFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return StargazingRepository.a((StargazingResponse) obj);
    }
}
