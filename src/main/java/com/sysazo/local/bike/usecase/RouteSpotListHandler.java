/*
 * Callback that casts its input to a List of spots and hands it, with the captured use case, spot
 * and emitter, to RouteSpotUseCase.updateGoalWithSpotList.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.CompletableEmitter;

public final class RouteSpotListHandler implements Function1 {

    public final RouteSpotUseCase useCase;
    public final com.sysazo.local.bike.data.Spot spot;

    public final CompletableEmitter continuation;

    public RouteSpotListHandler(final RouteSpotUseCase useCase, final com.sysazo.local.bike.data.Spot spot, final CompletableEmitter continuation) {
        this.useCase = useCase;
        this.spot = spot;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p0) {
        // The same emitter captured at construction is passed on every invocation; copying it into
        // a local changes nothing.
        final CompletableEmitter continuation = this.continuation;
        final java.util.List spots = (java.util.List) p0;
        return RouteSpotUseCase.updateGoalWithSpotList(useCase, spot, continuation, spots);
    }
}
