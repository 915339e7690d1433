/*
 * Stateless Function0 whose invoke() forwards to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeCommonLoadingBinding() and returns
 * whatever that call returns.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class CommonLoadingBinding implements Function0 {
    public CommonLoadingBinding() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeCommonLoadingBinding();
    }
}
