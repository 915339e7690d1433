/*
 * Stores a view model, a route list and a flag that is fixed at construction. When invoked with a
 * result, it casts that result to MapResult and passes it with the other three values to
 * RouteArrangeViewModel.onRouteSearchResult, returning what that call returns.
 */
package com.sysazo.local.bike.presentation.routearrange;

import java.util.List;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

public final class RouteResultHandler implements Function1 {
    public final RouteArrangeViewModel viewModel;
    public final List routes;
    public final boolean enabled;

    public RouteResultHandler(RouteArrangeViewModel routeArrangeViewModel, List items, boolean enabled) {
        this.viewModel = routeArrangeViewModel;
        this.routes = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object result) {
        boolean enabled = this.enabled;
        MapResult mapResult = (MapResult) result;
        return RouteArrangeViewModel.onRouteSearchResult(viewModel, routes, enabled, mapResult);
    }
}
