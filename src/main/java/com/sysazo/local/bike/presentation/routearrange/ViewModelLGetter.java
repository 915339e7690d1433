/*
 * Defers RouteArrangeViewModel.initOtherLazyState() until invoke and returns its result on every
 * call.
 */
package com.sysazo.local.bike.presentation.routearrange;

import kotlin.jvm.functions.Function0;

public final class ViewModelLGetter implements Function0 {

    @Override
    public final Object invoke() {
        return RouteArrangeViewModel.initOtherLazyState();
    }
}
