/*
 * Adapts ComposableSingletons$RouteArrangeScreenKt$1.firstAction to a no-argument Function0 and
 * returns whatever that call returns on each invoke.
 */
package com.sysazo.local.bike.presentation.routearrange;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons1AGetter implements Function0 {
    public ComposableSingletons1AGetter() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteArrangeScreenKt$1.firstAction();
    }
}
