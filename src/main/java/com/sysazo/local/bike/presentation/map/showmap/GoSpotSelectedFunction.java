/*
 * Holds an earlier Spot and a ShowMapViewModel; invoke receives a Spot and passes the held spot,
 * the view model and the new spot, in that order, to ShowMapViewModel.onSpotReloaded.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.Spot;

import kotlin.jvm.functions.Function1;

public final class GoSpotSelectedFunction implements Function1 {
    public final Spot spot;
    public final ShowMapViewModel viewModel;

    public GoSpotSelectedFunction(ShowMapViewModel showMapViewModel, Spot spot) {
        this.spot = spot;
        this.viewModel = showMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onSpotReloaded(this.spot, this.viewModel, (Spot) obj);
    }
}
