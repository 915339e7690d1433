/*
 * A no-argument function: each invoke returns the result of calling
 * ComposableSingletons$TouringRoadCardKt$1.create().
 */
package com.sysazo.local.bike.presentation.touringroad.compose;

import kotlin.jvm.functions.Function0;

public final class TouringRoadCardLambda implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$TouringRoadCardKt$1.create();
    }
}
