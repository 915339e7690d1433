/*
 * Zero-argument Function0 whose invoke() returns whatever
 * ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeAbortRunnable() returns, with no
 * state of its own.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class AbortRunnable implements Function0 {
    public AbortRunnable() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeAbortRunnable();
    }
}
