/*
 * Kotlin Function1 that captures a view model, an origin, a destination and a route list at
 * construction. When invoked with a MapResult, it passes all five to the static
 * SpotDetailViewModel.handleChangeStartResult and returns Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation;

import java.util.ArrayList;
import java.util.List;

import app.map.control.MapResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpotDetailRouteFunction implements Function1 {
    public final SpotDetailViewModel viewModel;
    public final RouteResultLocation origin;
    public final RouteResultLocation destination;
    public final List routes;

    public SpotDetailRouteFunction(SpotDetailViewModel viewModel, RouteResultLocation origin, RouteResultLocation destination, ArrayList routes) {
        this.viewModel = viewModel;
        this.origin = origin;
        this.destination = destination;
        this.routes = routes;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to MapResult, so any other type throws ClassCastException; the same
        // captured fields are passed on every call.
        SpotDetailViewModel.handleChangeStartResult(this.viewModel, this.origin, this.destination, this.routes, (MapResult) obj);
        return Unit.INSTANCE;
    }
}
