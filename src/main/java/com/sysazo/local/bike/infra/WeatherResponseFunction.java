/*
 * A stateless Kotlin Function1 that casts its argument to WeatherResponse and returns what
 * WeatherRepository.b produces from it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.WeatherResponse;

import kotlin.jvm.functions.Function1;

public final class WeatherResponseFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return WeatherRepository.b((WeatherResponse) obj);
    }
}
