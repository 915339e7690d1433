/*
 * RxJava Consumer that sends each received value, together with the stored Function1, to one of
 * two static handlers chosen by kind. Kind 0 expects a GuideListHandler and calls
 * RouteResultViewModel.acceptIcSpotDetail.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotSpotHandler;
import com.sysazo.local.bike.presentation.traffictext.highway.TrafficTextHighwayViewModel;

import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public ConsumerDispatcher(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RouteResultViewModel.acceptIcSpotDetail((GuideListHandler) this.function, obj);
                return;
            // Every kind except 0 lands here, so the stored function must then be a
            // MapSelectSpotSpotHandler or the cast throws.
            default:
                TrafficTextHighwayViewModel.invokeFunction((MapSelectSpotSpotHandler) this.function, obj);
                return;
        }
    }
}
