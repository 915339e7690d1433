/*
 * Stateless Function0 whose invoke() forwards to
 * ComposableSingletons$RouteThumbnailDialogKt$1.invokeRouteCalcEvent() and returns that result
 * unchanged.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class RouteCalcEvent implements Function0 {
    public RouteCalcEvent() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteThumbnailDialogKt$1.invokeRouteCalcEvent();
    }
}
