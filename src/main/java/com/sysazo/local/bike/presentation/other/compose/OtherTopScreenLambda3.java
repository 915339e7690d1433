/*
 * Adapts onItemClick on ComposableSingletons$OtherTopScreenKt$3 to Function1. invoke casts its
 * argument to OtherTopItem, so any other type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.other.compose;

import com.sysazo.local.bike.presentation.other.OtherTopItem;

import kotlin.jvm.functions.Function1;

public final class OtherTopScreenLambda3 implements Function1 {
    @Override
    public final Object invoke(Object item) {
        return ComposableSingletons$OtherTopScreenKt$3.onItemClick((OtherTopItem) item);
    }
}
