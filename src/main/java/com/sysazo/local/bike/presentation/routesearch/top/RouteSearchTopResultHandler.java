/*
 * Adapts two result callbacks to a Kotlin Function1 by kind. Kind 0 hands a MyRoute to the target
 * fragment's onSavedRouteUpdated. Any other kind treats the target as a RouteSpotViewModel2 and
 * the argument as a MapResult whose success data updates the guide. Unit is returned in every
 * case.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import com.sysazo.local.bike.data.my.MyRoute;

import app.map.control.MapResult;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.galnolor.RouteSpotViewModel2;

import app.guidepoint.GuidanceInfo;
import app.guidepoint.CurrentLocation;

public final class RouteSearchTopResultHandler implements Function1 {
    /**
     * Must agree with the runtime type of target: kind 0 needs a RouteSearchTopFragment and any
     * other value a RouteSpotViewModel2. Otherwise the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public RouteSearchTopResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                RouteSearchTopFragment.onSavedRouteUpdated((RouteSearchTopFragment) this.target, (MyRoute) o);
                return Unit.INSTANCE;
            default:
                {
                    RouteSpotViewModel2 routeSpotViewModel = (RouteSpotViewModel2) this.target;
                    MapResult mapResult = (MapResult) o;
                    // Results other than success are ignored. Success data must be a Triple of
                    // GuidanceInfo and CurrentLocation, and its third element is not used.
                    if (mapResult instanceof MapResult.MapResultSuccess) {
                        Triple triple = (Triple) ((MapResult.MapResultSuccess) mapResult).getData();
                        routeSpotViewModel.updateGuide((GuidanceInfo) triple.getFirst(), (CurrentLocation) triple.getSecond());
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
