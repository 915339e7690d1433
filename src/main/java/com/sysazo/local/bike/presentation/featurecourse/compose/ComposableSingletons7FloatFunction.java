/*
 * Forwards a Function1 call to a static Float handler, casting the argument and returning the
 * handler's result unchanged.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletons7FloatFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$FeatureCourseDetailScreenKt$7.onZoomChanged((Float) obj);
    }
}
