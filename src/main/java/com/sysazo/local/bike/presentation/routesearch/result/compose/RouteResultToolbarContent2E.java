/*
 * No-argument callback with no fields that calls onFifthAction on
 * ComposableSingletons$RouteResultTransparentToolbarViewKt$2 and returns its result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class RouteResultToolbarContent2E implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteResultTransparentToolbarViewKt$2.onFifthAction();
    }
}
