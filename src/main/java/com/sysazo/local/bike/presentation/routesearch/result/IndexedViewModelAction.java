/*
 * Remembers a route index so that a LaneInfo received later is passed, together with that index
 * and the view model, to RouteResultViewModel.acceptRouteSearchCompleteAt. The result is returned
 * unchanged.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import app.map.control.LaneInfo;

import kotlin.jvm.functions.Function1;

public final class IndexedViewModelAction implements Function1 {
    public final int index;
    public final RouteResultViewModel viewModel;

    public IndexedViewModelAction(RouteResultViewModel routeResultViewModel, int index) {
        this.viewModel = routeResultViewModel;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RouteResultViewModel.acceptRouteSearchCompleteAt(this.viewModel, this.index, (LaneInfo) obj);
    }
}
