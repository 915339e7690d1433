/*
 * Adapts a one-argument callback that receives a Float into a call to
 * AvoidanceDetailSheetKt$AvoidanceDetailSheet$3.onDrag, passing the captured coroutine scope and
 * Animatable with it.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function1;

public final class AvoidanceDetailSheetSliderChange implements Function1 {
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final androidx.compose.animation.core.Animatable state;

    public AvoidanceDetailSheetSliderChange(androidx.compose.animation.core.Animatable state, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-Float argument throws ClassCastException before onDrag is reached.
        return AvoidanceDetailSheetKt$AvoidanceDetailSheet$3.onDrag(this.coroutineScope, this.state, (Float) p0);
    }
}
