/*
 * One-argument Function1 that casts its argument to String and returns the result of
 * ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeHighwayNaviParams; non-String
 * input throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class HighwayNaviParams implements Function1 {
    public HighwayNaviParams() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeHighwayNaviParams((String) value);
    }
}
