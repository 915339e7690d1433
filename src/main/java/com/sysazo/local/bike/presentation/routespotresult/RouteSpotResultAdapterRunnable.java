/*
 * RxJava Action whose run forwards completion to the static onCompleted hook on
 * RouteSpotResultViewModel$adapter$1.
 */
package com.sysazo.local.bike.presentation.routespotresult;

import io.reactivex.functions.Action;

public final class RouteSpotResultAdapterRunnable implements Action {
    @Override
    public final void run() {
        RouteSpotResultViewModel$adapter$1.onCompleted();
    }
}
