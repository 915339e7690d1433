/*
 * Kotlin callback capturing a Spot and a SpotDetailViewModel; invoking it with a Boolean forwards
 * the spot, the view model and that flag to SpotDetailViewModel.applyGoRoadType, then returns
 * Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.sysazo.local.bike.data.Spot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpotFavoriteChangeHandler implements Function1 {
    public final Spot spot;
    public final SpotDetailViewModel viewModel;

    public SpotFavoriteChangeHandler(SpotDetailViewModel spotDetailViewModel, Spot spot) {
        this.spot = spot;
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a Boolean, otherwise the cast throws ClassCastException.
        SpotDetailViewModel.applyGoRoadType(this.spot, this.viewModel, ((Boolean) p0));
        return Unit.INSTANCE;
    }
}
