/*
 * Forwards a Function1 call to a second static FeatureCourseSpot handler, casting the argument and
 * returning its result, with nothing kept between calls.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletonsDetailSpotFunctionB implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$FeatureCourseDetailScreenKt$6.onSpotSelected((FeatureCourseSpot) obj);
    }
}
