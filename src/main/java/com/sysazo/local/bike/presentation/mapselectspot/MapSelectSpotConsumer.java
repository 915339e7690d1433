/*
 * An RxJava Consumer that routes each accepted value by the kind set at construction. Kind 0 hands
 * it to MapSelectSpotViewModel.invokeCallback, and any other kind hands it to
 * RouteResultViewModel.acceptIcSpotDetail.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import com.sysazo.local.bike.presentation.routesearch.result.ErrorHandler;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MapSelectSpotConsumer implements Consumer {
    public final int kind;
    /**
     * Declared as Function1 but cast to MapSelectSpotModule for kind 0 and to ErrorHandler
     * otherwise, so the object passed in must be of the type its kind expects.
     */
    public final Function1 function;

    public MapSelectSpotConsumer(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MapSelectSpotViewModel.invokeCallback((MapSelectSpotModule) this.function, obj);
                return;
            default:
                RouteResultViewModel.acceptIcSpotDetail((ErrorHandler) this.function, obj);
                return;
        }
    }
}
