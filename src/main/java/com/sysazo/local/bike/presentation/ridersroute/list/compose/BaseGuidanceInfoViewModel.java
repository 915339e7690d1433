/*
 * One-argument Function1 that casts its argument to String and forwards it to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeBaseGuidanceInfoViewModel; other
 * argument types throw ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class BaseGuidanceInfoViewModel implements Function1 {
    public BaseGuidanceInfoViewModel() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeBaseGuidanceInfoViewModel((String) value);
    }
}
