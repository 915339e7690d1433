/*
 * RxJava Consumer that relays each value together with its Function1. Kind 0 goes to
 * ShowMapViewModel.relayInsertViaCallback with a ShowMapServiceProvider, and any other kind goes
 * to RouteResultViewModel.acceptRouteSearchCompleteNotice with an IndexedViewModelAction.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.presentation.routesearch.result.IndexedViewModelAction;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ShowMapRouteResultConsumer implements Consumer {
    public final int kind;
    /**
     * Its runtime class must match the cast for the chosen kind, or accept throws
     * ClassCastException.
     */
    public final Function1 function;

    public ShowMapRouteResultConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ShowMapViewModel.relayInsertViaCallback((ShowMapServiceProvider) this.function, obj);
                return;
            default:
                RouteResultViewModel.acceptRouteSearchCompleteNotice((IndexedViewModelAction) this.function, obj);
                return;
        }
    }
}
