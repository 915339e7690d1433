/*
 * RxJava Action that holds no state; run only calls the static
 * SpotDetailViewModel.ignoreRouteSpotUpdate.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import io.reactivex.functions.Action;

public final class IgnoreRouteSpotUpdateAction implements Action {
    @Override
    public final void run() {
        SpotDetailViewModel.ignoreRouteSpotUpdate();
    }
}
