/*
 * Callback that receives a spot list and calls RouteSpotUseCase.insertViaWithSpotList with the
 * captured use case, spot, limit and emitter, returning its result.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.CompletableEmitter;

public final class RouteSpotListContinuation implements Function1 {

    public final RouteSpotUseCase useCase;
    public final com.sysazo.local.bike.data.Spot spot;
    public final Integer limit;
    public final CompletableEmitter continuation;

    public RouteSpotListContinuation(final RouteSpotUseCase useCase, final com.sysazo.local.bike.data.Spot spot, final Integer limit, CompletableEmitter continuation) {
        this.useCase = useCase;
        this.spot = spot;
        this.limit = limit;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p0) {
        final CompletableEmitter continuation = this.continuation;
        // The input is cast to a raw List, so element types are not checked here. The boxed limit
        // is passed through untouched, including when it is null.
        final java.util.List it = (java.util.List) p0;
        return RouteSpotUseCase.insertViaWithSpotList(
            useCase, spot, limit, continuation, it);
    }
}
