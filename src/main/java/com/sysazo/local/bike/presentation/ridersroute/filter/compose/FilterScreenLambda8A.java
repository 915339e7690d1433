/*
 * Adapts a no-argument Kotlin function by calling onBackClick on the $8 singletons class and
 * returning its result unchanged.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter.compose;

import kotlin.jvm.functions.Function0;

public final class FilterScreenLambda8A implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteFilterScreenKt$8.onBackClick();
    }
}
