/*
 * Adapts ComposableSingletons$RouteArrangeScreenKt$3.fourthAction to a no-argument Function0 and
 * returns whatever that call returns on each invoke.
 */
package com.sysazo.local.bike.presentation.routearrange;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons3Getter implements Function0 {
    public ComposableSingletons3Getter() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteArrangeScreenKt$3.fourthAction();
    }
}
