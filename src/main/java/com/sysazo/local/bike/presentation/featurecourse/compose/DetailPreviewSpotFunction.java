/*
 * Forwards a Function1 call to a static preview handler that takes one FeatureCourseSpot, casting
 * the argument and returning its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot;

import kotlin.jvm.functions.Function1;

public final class DetailPreviewSpotFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onSpotClick((FeatureCourseSpot) obj);
    }
}
