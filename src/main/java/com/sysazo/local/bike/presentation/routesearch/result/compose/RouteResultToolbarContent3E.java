/*
 * No-argument callback with no fields that calls onFifthAction on
 * ComposableSingletons$RouteResultTransparentToolbarViewKt$3 and returns its result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class RouteResultToolbarContent3E implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteResultTransparentToolbarViewKt$3.onFifthAction();
    }
}
