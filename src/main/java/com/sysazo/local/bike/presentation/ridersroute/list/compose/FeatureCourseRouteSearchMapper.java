/*
 * Stateless Function0 that forwards each invoke() call to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeFeatureCourseRouteSearchMapper()
 * and returns that call's result without change.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class FeatureCourseRouteSearchMapper implements Function0 {
    public FeatureCourseRouteSearchMapper() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeFeatureCourseRouteSearchMapper();
    }
}
