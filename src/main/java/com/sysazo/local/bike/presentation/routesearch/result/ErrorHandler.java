/*
 * Error callback bound to a RouteResultViewModel, a Spot and a RouteSummaryGuideItemViewModel.Ic
 * item. When it receives a Throwable, it passes all four to
 * RouteResultViewModel.handleIcSpotDetailError and returns that result.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final RouteSummaryGuideItemViewModel.Ic guideItem;
    public final Spot spot;
    public final RouteResultViewModel viewModel;

    public ErrorHandler(RouteResultViewModel routeResultViewModel, Spot spot, RouteSummaryGuideItemViewModel.Ic ic) {
        this.viewModel = routeResultViewModel;
        this.spot = spot;
        this.guideItem = ic;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a Throwable fails the cast before the view model is called.
        return RouteResultViewModel.handleIcSpotDetailError(this.viewModel, this.spot, this.guideItem, (Throwable) obj);
    }
}
