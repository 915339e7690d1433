/*
 * Function0 wrapper that calls ComposableSingletons$RouteArrangeScreenKt$1.h() on each invoke and
 * returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.routearrange;

import kotlin.jvm.functions.Function0;

public final class Screen1HGetter implements Function0 {

    @Override
    public final Object invoke() {
        return ComposableSingletons$RouteArrangeScreenKt$1.h();
    }
}
