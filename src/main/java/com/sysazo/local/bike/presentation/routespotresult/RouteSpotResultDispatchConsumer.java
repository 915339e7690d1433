/*
 * RxJava Consumer that sends each value to one of two static handlers, chosen by the type code
 * fixed at construction.
 */
package com.sysazo.local.bike.presentation.routespotresult;

import com.sysazo.local.bike.usecase.RouteSpotUseCase;
import com.sysazo.local.bike.usecase.RouteSpotErrorRecovery;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RouteSpotResultDispatchConsumer implements Consumer {
    public final int type;
    public final Function1 callback;

    public RouteSpotResultDispatchConsumer(Function1 function, int type) {
        this.type = type;
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 goes to the view model adapter, and any other code, such as 1, goes to the use
        // case handler. The stored callback must match that branch's cast, or accept throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                RouteSpotResultViewModel$adapter$1.invokeCallback((RoadLinkAdUseCaseFactory) this.callback, obj);
                return;
            default:
                RouteSpotUseCase.acceptResult((RouteSpotErrorRecovery) this.callback, obj);
                return;
        }
    }
}
