/*
 * Binds a ShowMapViewModel into a one-argument function that, for each Spot it receives, returns
 * ShowMapViewModel.onSpotSelected for that view model and spot.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.Spot;

import kotlin.jvm.functions.Function1;

public final class SettingRequest implements Function1 {
    public final ShowMapViewModel viewModel;

    public SettingRequest(ShowMapViewModel showMapViewModel) {
        this.viewModel = showMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onSpotSelected(this.viewModel, (Spot) obj);
    }
}
