/*
 * One-argument Function1 that casts its argument to String and returns what
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeIgnoreStringFunction returns;
 * non-String input throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class IgnoreStringFunction implements Function1 {
    public IgnoreStringFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeIgnoreStringFunction((String) value);
    }
}
