/*
 * Kotlin function object that passes each MapResult, with the bound view model, to the static
 * RouteSpotResultViewModel.handleMapResult.
 */
package com.sysazo.local.bike.presentation.routespotresult;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

public final class RouteSpotResultMapper implements Function1 {
    public final RouteSpotResultViewModel viewModel;

    public RouteSpotResultMapper(RouteSpotResultViewModel routeSpotResultViewModel) {
        this.viewModel = routeSpotResultViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a MapResult.
        return RouteSpotResultViewModel.handleMapResult(this.viewModel, (MapResult) obj);
    }
}
