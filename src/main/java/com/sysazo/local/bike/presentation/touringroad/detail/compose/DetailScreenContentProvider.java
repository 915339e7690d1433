/*
 * Adapts the Kotlin no-argument function type to a call of TouringRoadDetailScreenKt.ignoreClick
 * and returns its result.
 */
package com.sysazo.local.bike.presentation.touringroad.detail.compose;

import kotlin.jvm.functions.Function0;

public final class DetailScreenContentProvider implements Function0 {

    @Override
    public final Object invoke() {
        return TouringRoadDetailScreenKt.ignoreClick();
    }
}
