/*
 * Stateless Function0 whose invoke() forwards to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeFeatureCourseSwitchFunction1() and
 * returns its result as is, without change.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class FeatureCourseSwitchFunction1 implements Function0 {
    public FeatureCourseSwitchFunction1() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeFeatureCourseSwitchFunction1();
    }
}
