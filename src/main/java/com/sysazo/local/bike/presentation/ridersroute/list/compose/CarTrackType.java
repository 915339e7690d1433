/*
 * Stateless Function0 whose invoke() forwards to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeCarTrackType() and returns that
 * result unchanged.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class CarTrackType implements Function0 {
    public CarTrackType() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeCarTrackType();
    }
}
