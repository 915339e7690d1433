package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

import yw.c_2;

/**
 * Targets onInsertViaError, not onInsertViaInsertError as RouteSpotErrorCallback does. The input
 * must be a Throwable.
 */
public final class RouteSpotErrorRecovery implements Function1 {

    public final c_2 continuation;

    public RouteSpotErrorRecovery(c_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p0) {
        return RouteSpotUseCase.onInsertViaError(continuation, (Throwable) p0);
    }
}
