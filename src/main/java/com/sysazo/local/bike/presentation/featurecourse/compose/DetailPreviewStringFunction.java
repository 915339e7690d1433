/*
 * Forwards a Function1 call to a static preview String handler, casting the argument and returning
 * its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function1;

public final class DetailPreviewStringFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onPhoneClick((String) obj);
    }
}
