/*
 * Stateless Kotlin Function1 that casts its argument to RainfallResponse and returns
 * WeatherRepository.extractRainfallItems for it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.RainfallResponse;

import kotlin.jvm.functions.Function1;

public final class RainfallFunction implements Function1 {
    public RainfallFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherRepository.extractRainfallItems((RainfallResponse) obj);
    }
}
