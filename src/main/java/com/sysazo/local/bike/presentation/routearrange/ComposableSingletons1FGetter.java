/*
 * Adapts ComposableSingletons$RouteArrangeScreenKt$1.sixthAction to a no-argument Function0 and
 * returns whatever that call returns on each invoke.
 */
package com.sysazo.local.bike.presentation.routearrange;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons1FGetter implements Function0 {
    public ComposableSingletons1FGetter() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteArrangeScreenKt$1.sixthAction();
    }
}
