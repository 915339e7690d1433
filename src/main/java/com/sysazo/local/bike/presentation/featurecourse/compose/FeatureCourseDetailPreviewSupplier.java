package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Function0 whose invoke calls one static preview handler with no arguments and returns
 * its result.
 */
public final class FeatureCourseDetailPreviewSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onCloseClick();
    }
}
