/*
 * One-argument Function1 that casts its argument to Integer and passes it to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeDateTimePickerBindingBase; any
 * non-Integer argument throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class DateTimePickerBindingBase implements Function1 {
    public DateTimePickerBindingBase() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeDateTimePickerBindingBase((Integer) value);
    }
}
