/*
 * No-argument callback with no fields that calls onThirdAction on
 * ComposableSingletons$RouteResultTransparentToolbarViewKt$1 and returns its result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class RouteResultToolbarContent1C implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteResultTransparentToolbarViewKt$1.onThirdAction();
    }
}
