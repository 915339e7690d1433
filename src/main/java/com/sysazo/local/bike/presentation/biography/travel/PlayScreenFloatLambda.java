/*
 * Adapts ComposableSingletons$BiographyDorveRenPlayScreenKt$3.onValueChange to Function1, casting
 * the argument to Float; a non-Float argument throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import kotlin.jvm.functions.Function1;

public final class PlayScreenFloatLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return ComposableSingletons$BiographyDorveRenPlayScreenKt$3.onValueChange((Float) value);
    }
}
