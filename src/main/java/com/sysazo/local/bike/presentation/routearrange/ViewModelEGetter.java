/*
 * Wraps RouteArrangeViewModel.ignoreResult as a Function0 and returns its result on every invoke.
 */
package com.sysazo.local.bike.presentation.routearrange;

import kotlin.jvm.functions.Function0;

public final class ViewModelEGetter implements Function0 {
    public ViewModelEGetter() {
    }

    @Override
    public final Object invoke() {
        return RouteArrangeViewModel.ignoreResult();
    }
}
