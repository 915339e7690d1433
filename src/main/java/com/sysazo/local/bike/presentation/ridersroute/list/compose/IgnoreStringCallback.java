/*
 * One-argument Function1 that casts its argument to String and forwards it to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeIgnoreStringCallback; other types
 * throw ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class IgnoreStringCallback implements Function1 {
    public IgnoreStringCallback() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeIgnoreStringCallback((String) value);
    }
}
