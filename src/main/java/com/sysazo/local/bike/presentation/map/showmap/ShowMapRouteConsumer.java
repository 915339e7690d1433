/*
 * RxJava Consumer that relays each value together with its Function1. Kind 0 goes to
 * ShowMapViewModel.relayAddViaReroute with a ShowMapResultHandler, and any other kind goes to
 * RouteResultViewModel.acceptConstructionInfo with a RoadLinkedAdApiProvider.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.presentation.routesearch.result.RoadLinkedAdApiProvider;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ShowMapRouteConsumer implements Consumer {
    public final int kind;
    /**
     * Its runtime class must match the cast for the chosen kind, or accept throws
     * ClassCastException.
     */
    public final Function1 function;

    public ShowMapRouteConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ShowMapViewModel.relayAddViaReroute((ShowMapResultHandler) this.function, obj);
                return;
            default:
                RouteResultViewModel.acceptConstructionInfo((RoadLinkedAdApiProvider) this.function, obj);
                return;
        }
    }
}
