/*
 * A no-argument Kotlin callback whose invoke returns the result of
 * RouteSearchTopItemRouteInserterView.emptyClickAction.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import kotlin.jvm.functions.Function0;

public final class RouteInserterViewLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return RouteSearchTopItemRouteInserterView.emptyClickAction();
    }
}
