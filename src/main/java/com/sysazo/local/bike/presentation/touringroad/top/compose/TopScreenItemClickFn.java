/*
 * Adapts onItemClick to Kotlin's one-argument function type by casting the argument to
 * TouringRoadItem and returning the call's result.
 */
package com.sysazo.local.bike.presentation.touringroad.top.compose;

import com.sysazo.local.bike.data.touringroad.TouringRoadItem;

import kotlin.jvm.functions.Function1;

public final class TopScreenItemClickFn implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$TouringRoadTopScreenKt$3.onItemClick((TouringRoadItem) obj);
    }
}
