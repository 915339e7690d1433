/*
 * Zero-argument Function0 holding no state; every invoke() returns the result of
 * ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeNaviPartsConstraintSetter()
 * without change.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class NaviPartsConstraintSetter implements Function0 {
    public NaviPartsConstraintSetter() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeNaviPartsConstraintSetter();
    }
}
