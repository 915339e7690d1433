/*
 * A no-argument Kotlin callback whose invoke returns the result of
 * ComposableSingletons$RouteSearchTopSavedRouteBadgeKt$1.emptyAction.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import kotlin.jvm.functions.Function0;

public final class SavedRouteBadgeContentLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$RouteSearchTopSavedRouteBadgeKt$1.emptyAction();
    }
}
