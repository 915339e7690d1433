/*
 * No-argument callback with no fields that calls onFourthAction on
 * ComposableSingletons$RouteResultTransparentToolbarViewKt$1 and returns its result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class RouteResultToolbarContent1D implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteResultTransparentToolbarViewKt$1.onFourthAction();
    }
}
