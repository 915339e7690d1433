/*
 * Wraps the no-argument onRefreshClick call as a Kotlin Function0 whose invoke returns its result.
 */
package com.sysazo.local.bike.presentation.touringroad.top.compose;

import kotlin.jvm.functions.Function0;

public final class TopScreenRefreshClickFn implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$TouringRoadTopScreenKt$3.onRefreshClick();
    }
}
