/*
 * A no-argument Kotlin callback whose invoke returns the result of
 * ComposableSingletons$RouteSearchTopItemRouteInserterKt$2.emptyAction.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import kotlin.jvm.functions.Function0;

public final class RouteInserterContentLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$RouteSearchTopItemRouteInserterKt$2.emptyAction();
    }
}
