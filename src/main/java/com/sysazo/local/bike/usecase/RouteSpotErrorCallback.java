/*
 * Error callback that casts its argument to Throwable and passes it, with the captured emitter, to
 * RouteSpotUseCase.onInsertViaInsertError, returning that call's result.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.CompletableEmitter;

public final class RouteSpotErrorCallback implements Function1 {

    public final CompletableEmitter continuation;

    public RouteSpotErrorCallback(CompletableEmitter continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p0) {
        return RouteSpotUseCase.onInsertViaInsertError(continuation, (Throwable) p0);
    }
}
