/*
 * Adapts a one-argument callback: each call casts the incoming object to Long and returns what
 * ComposableSingletons$BiographyEditScreenKt$3.onTimeChange produces from it.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditComposableO implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Long argument throws ClassCastException here, while null passes the cast
        // unchanged.
        Long value = (Long) obj;
        return ComposableSingletons$BiographyEditScreenKt$3.onTimeChange(value);
    }
}
