/*
 * Captures a ShowMapViewModel, two RouteResultLocation values and a list of locations. When a
 * MapResult arrives, all of them are passed to ShowMapViewModel.onRouteLocationsMapResult in
 * constructor order.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import app.map.control.MapResult;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LaneInfo implements Function1 {
    public final ShowMapViewModel viewModel;
    public final RouteResultLocation firstLocation;
    public final RouteResultLocation secondLocation;
    public final List locations;

    public LaneInfo(ShowMapViewModel showMapViewModel, RouteResultLocation routeResultLocation, RouteResultLocation routeResultLocation2, ArrayList arrayList) {
        this.viewModel = showMapViewModel;
        this.firstLocation = routeResultLocation;
        this.secondLocation = routeResultLocation2;
        // The list reference is stored as given, so later changes to that ArrayList are visible to
        // invoke.
        this.locations = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onRouteLocationsMapResult(this.viewModel, this.firstLocation, this.secondLocation, this.locations, (MapResult) obj);
    }
}
