/*
 * One-argument Function1 that casts its argument to Integer and returns what
 * ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeTextFieldUpdate returns;
 * non-Integer input throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class TextFieldUpdate implements Function1 {
    public TextFieldUpdate() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeTextFieldUpdate((Integer) value);
    }
}
