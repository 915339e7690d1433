package com.sysazo.local.bike.presentation.routespotresult;

import reactive.Action2;

/**
 * Stateless action that only forwards to the static onCompleted.
 */
public final class RouteSpotResultAdapterRunnable implements Action2 {
    @Override
    public final void run() {
        RouteSpotResultViewModel$adapter$1.onCompleted();
    }
}
