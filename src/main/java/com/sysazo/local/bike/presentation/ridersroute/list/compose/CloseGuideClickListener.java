/*
 * One-argument Function1 that casts its argument to Integer and returns what
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeCloseGuideClickListener returns;
 * non-Integer input throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class CloseGuideClickListener implements Function1 {
    public CloseGuideClickListener() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeCloseGuideClickListener((Integer) value);
    }
}
