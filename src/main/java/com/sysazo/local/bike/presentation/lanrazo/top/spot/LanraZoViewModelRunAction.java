package com.sysazo.local.bike.presentation.lanrazo.top.spot;

import functions.Action;

/**
 * Stateless. Every run calls onSettingRouteSpotComplete.
 */
public final class LanraZoViewModelRunAction implements Action {
    @Override // functions.Action
    public final void run() {
        LanraZoViewModel.onSettingRouteSpotComplete();
    }
}
