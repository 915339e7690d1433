/*
 * Captures a RouteResultViewModel, a RouteSearchSession and a route search identifier. When it
 * later receives ConstructionInfoItems, it passes all four to
 * RouteResultViewModel.applyConstructionInfo and returns that call's result.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.local.bike.data.construction.ConstructionInfoItems;

import app.routesearch.RouteSearchSession;

import kotlin.jvm.functions.Function1;

public final class ConstructionInfoHandler implements Function1 {
    public final RouteSearchSession context;
    public final RouteResultViewModel viewModel;
    public final NTRouteSummary.RouteSearchIdentifier routeSearchId;

    public ConstructionInfoHandler(RouteResultViewModel routeResultViewModel, RouteSearchSession routeSearchSession, NTRouteSummary.RouteSearchIdentifier routeSearchIdentifier) {
        this.viewModel = routeResultViewModel;
        this.context = routeSearchSession;
        this.routeSearchId = routeSearchIdentifier;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast before the call, so anything other than ConstructionInfoItems
        // throws ClassCastException and never reaches the view model.
        return RouteResultViewModel.applyConstructionInfo(this.viewModel, this.context, this.routeSearchId, (ConstructionInfoItems) obj);
    }
}
