/*
 * Function1 adapter that casts each received value to MapStateType, passes it to the captured view
 * model's onMapStateChanged and returns Unit. Any other argument type fails the cast.
 */
package com.sysazo.local.bike.presentation.wholeroutemap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.kodein2.MapStateType;

public final class WholeRouteMapViewModelInvoker implements Function1 {
    public final WholeRouteMapViewModel viewModel;

    public WholeRouteMapViewModelInvoker(WholeRouteMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object mapStateType) {
        this.viewModel.onMapStateChanged((MapStateType) mapStateType);
        return Unit.INSTANCE;
    }
}
