/*
 * Forwards a Function1 call to a static handler that takes one FeatureCourseSpot, casting the
 * argument and returning the handler's result unchanged.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletons7SpotFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$FeatureCourseDetailScreenKt$7.onSpotFavoriteAction((FeatureCourseSpot) obj);
    }
}
