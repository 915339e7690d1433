/*
 * Forwards a Function1 call to a static Float handler used by the preview, casting the argument
 * and returning its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function1;

public final class DetailPreviewFloatFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onBottomSheetHeightChanged((Float) obj);
    }
}
