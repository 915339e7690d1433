/*
 * Adapts ComposableSingletons$RouteArrangeScreenKt$1.secondAction to a no-argument Function0 and
 * returns whatever that call returns on each invoke.
 */
package com.sysazo.local.bike.presentation.routearrange;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons1BGetter implements Function0 {
    public ComposableSingletons1BGetter() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteArrangeScreenKt$1.secondAction();
    }
}
