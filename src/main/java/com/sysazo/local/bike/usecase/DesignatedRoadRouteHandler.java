/*
 * Callback for a route search result: casts the input to a List of routes and calls
 * addTouringRoadSpotMapper on the captured use case, passing the captured road, spot and
 * candidates.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

public final class DesignatedRoadRouteHandler implements Function1 {

    public final com.sysazo.local.bike.data.route.search.DesignatedTouringRoad road;
    public final RouteSpotUseCase useCase;
    public final com.sysazo.local.bike.data.Spot spot;
    public final java.util.Collection candidates;

    public DesignatedRoadRouteHandler(final com.sysazo.local.bike.data.route.search.DesignatedTouringRoad road, final  RouteSpotUseCase useCase, final com.sysazo.local.bike.data.Spot spot, final java.util.Collection candidates) {
        this.road = road;
        this.useCase = useCase;
        this.spot = spot;
        this.candidates = candidates;
    }

    @Override
    public final Object invoke(Object p0) {
        final java.util.Collection candidates = this.candidates;
        final java.util.List routes = (java.util.List) p0;
        // The argument order differs from the constructor's: road, spot, candidates, then this
        // call's routes, with useCase as the receiver.
        return useCase.addTouringRoadSpotMapper(road, spot, candidates, routes);
    }
}
