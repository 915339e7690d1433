/*
 * Forwards a Function1 call to another static preview handler that takes a FeatureCourseSpot,
 * casting the argument and returning the handler's result unchanged.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot;

import kotlin.jvm.functions.Function1;

public final class DetailPreviewSpotFunctionC implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onShowSpotOnMapClick((FeatureCourseSpot) obj);
    }
}
