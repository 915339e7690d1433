/*
 * One-argument Function1 that casts its argument to String and returns what
 * ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeBaseGuidanceDistanceViewModel
 * returns; a non-String argument throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function1;

public final class BaseGuidanceDistanceViewModel implements Function1 {
    public BaseGuidanceDistanceViewModel() {
    }

    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$6.invokeBaseGuidanceDistanceViewModel((String) value);
    }
}
