/*
 * A no-argument Kotlin callback whose invoke returns the result of
 * RouteSearchTopItemRouteSpotView.emptyListClick.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import kotlin.jvm.functions.Function0;

public final class RouteSpotViewLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return RouteSearchTopItemRouteSpotView.emptyListClick();
    }
}
