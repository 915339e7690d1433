/*
 * One-argument Function1 that casts its argument to Integer and returns the result of
 * ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeInputValidator; non-Integer input
 * throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class InputValidator implements Function1 {
    public InputValidator() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeInputValidator((Integer) value);
    }
}
