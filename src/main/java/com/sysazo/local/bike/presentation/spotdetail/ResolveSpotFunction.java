/*
 * Kotlin callback bound to one SpotDetailViewModel; invoking it with a Spot calls
 * SpotDetailViewModel.resolveSpot with that view model and spot, then returns Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.sysazo.local.bike.data.Spot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveSpotFunction implements Function1 {
    public final SpotDetailViewModel viewModel;

    public ResolveSpotFunction(SpotDetailViewModel spotDetailViewModel) {
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        SpotDetailViewModel.resolveSpot(this.viewModel, (Spot) p0);
        return Unit.INSTANCE;
    }
}
