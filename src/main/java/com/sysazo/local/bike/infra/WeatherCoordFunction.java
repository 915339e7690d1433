package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.Coord;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; the argument must be a Coord or the cast throws.
 */
public final class WeatherCoordFunction implements Function1 {
    public WeatherCoordFunction() {
    }

    @Override
    public final Object invoke(Object coord) {
        return WeatherRepository.formatCoordLabel((Coord) coord);
    }
}
