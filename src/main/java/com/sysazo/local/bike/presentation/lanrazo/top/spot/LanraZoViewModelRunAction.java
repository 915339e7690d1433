/*
 * RxJava Action without state whose run calls the static
 * LanraZoViewModel.onSettingRouteSpotComplete.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot;

import io.reactivex.functions.Action;

public final class LanraZoViewModelRunAction implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        LanraZoViewModel.onSettingRouteSpotComplete();
    }
}
