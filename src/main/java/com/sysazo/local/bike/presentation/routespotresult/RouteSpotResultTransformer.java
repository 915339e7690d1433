/*
 * Kotlin function object that passes each MapResult, with the bound view model, to the static
 * RouteSpotResultViewModel.transformMapResult.
 */
package com.sysazo.local.bike.presentation.routespotresult;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

public final class RouteSpotResultTransformer implements Function1 {
    public final RouteSpotResultViewModel viewModel;

    public RouteSpotResultTransformer(RouteSpotResultViewModel routeSpotResultViewModel) {
        this.viewModel = routeSpotResultViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns whatever transformMapResult produces, and throws ClassCastException for a
        // non-MapResult argument.
        return RouteSpotResultViewModel.transformMapResult(this.viewModel, (MapResult) obj);
    }
}
