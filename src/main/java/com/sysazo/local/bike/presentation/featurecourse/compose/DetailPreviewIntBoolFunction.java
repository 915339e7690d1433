/*
 * Forwards a Function2 call to a static preview handler, casting the first argument to Integer and
 * the second to Boolean, and returns its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function2;

public final class DetailPreviewIntBoolFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onSpotCheckedChange((Integer) obj, (Boolean) obj2);
    }
}
