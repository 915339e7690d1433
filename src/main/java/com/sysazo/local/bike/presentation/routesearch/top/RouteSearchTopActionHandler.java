/*
 * Adapts two callbacks to one Kotlin Function1, chosen by kind. Kind 0 passes a RouteSearchTop to
 * the target fragment's restore method. Any other kind treats the target as a RouteSpotViewModel2
 * and the argument as an Integer via index to remove.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchTop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.galnolor.RouteSpotViewModel2;
import app.galnolor.FocusTarget;

public final class RouteSearchTopActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public RouteSearchTopActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                RouteSearchTopFragment.restoreFromRouteSearchTop((RouteSearchTopFragment) this.target, (RouteSearchTop) o);
                return Unit.INSTANCE;
            default:
                {
                    RouteSpotViewModel2 routeSpotViewModel = (RouteSpotViewModel2) this.target;
                    int intValue = (Integer) o;
                    // Removal happens only for indices that the map state controller reports as
                    // via points, and other indices are ignored. onPrepare runs after subscribe()
                    // and only when a listener is set.
                    if (routeSpotViewModel.mapStateController.isViaIndex(intValue)) {
                        routeSpotViewModel.routeSpotUseCase.removeVia(intValue).subscribe();
                        FocusTarget focusTarget = routeSpotViewModel.listener;
                        if (focusTarget != null) {
                            focusTarget.onPrepare();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
