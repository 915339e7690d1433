/*
 * A no-argument Kotlin callback whose invoke returns the result of
 * ComposableSingletons$RouteSearchTopItemRouteSpotKt$2.emptySpotAction.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import kotlin.jvm.functions.Function0;

public final class RouteSpotDefaultContentLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$RouteSearchTopItemRouteSpotKt$2.emptySpotAction();
    }
}
