/*
 * Adapts onItemClick on ComposableSingletons$OtherTopScreenKt$1 to Function1. invoke casts its
 * argument to OtherTopItem, so any other type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.other.compose;

import com.sysazo.local.bike.presentation.other.OtherTopItem;

import kotlin.jvm.functions.Function1;

public final class OtherTopScreenLambda1 implements Function1 {
    @Override
    public final Object invoke(Object item) {
        return ComposableSingletons$OtherTopScreenKt$1.onItemClick((OtherTopItem) item);
    }
}
