package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

import yw.c_2;

/**
 * Forwards a Throwable and the captured continuation to onUpdateGoalFailure. Non-Throwable input
 * fails the cast.
 */
public final class RouteSpotFailureLogger implements Function1 {

    public final c_2 continuation;

    public RouteSpotFailureLogger(c_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p0) {
        return RouteSpotUseCase.onUpdateGoalFailure(continuation, (Throwable) p0);
    }
}
