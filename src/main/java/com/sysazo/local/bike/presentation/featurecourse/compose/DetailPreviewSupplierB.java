/*
 * Supplies a Function0 whose invoke calls one static preview handler with no arguments and returns
 * its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function0;

public final class DetailPreviewSupplierB implements Function0 {
    @Override
    public final Object invoke() {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onRouteSearchClick();
    }
}
