package com.sysazo.local.bike.presentation.spotdetail;

import dx.Action2;

/**
 * Forwards to SpotDetailViewModel.ignoreRouteSpotUpdate. It holds no state.
 */
public final class IgnoreRouteSpotUpdateAction implements Action2 {
    @Override
    public final void run() {
        SpotDetailViewModel.ignoreRouteSpotUpdate();
    }
}
