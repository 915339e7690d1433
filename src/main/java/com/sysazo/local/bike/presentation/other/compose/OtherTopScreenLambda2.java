/*
 * Adapts onItemClick on ComposableSingletons$OtherTopScreenKt$2 to Function1. invoke casts its
 * argument to OtherTopItem, so any other type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.other.compose;

import com.sysazo.local.bike.presentation.other.OtherTopItem;

import kotlin.jvm.functions.Function1;

public final class OtherTopScreenLambda2 implements Function1 {
    @Override
    public final Object invoke(Object item) {
        return ComposableSingletons$OtherTopScreenKt$2.onItemClick((OtherTopItem) item);
    }
}
