/*
 * Supplies a Function0 whose invoke delegates to a static no-argument preview handler and returns
 * its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function0;

public final class DetailPreviewSupplierD implements Function0 {
    @Override
    public final Object invoke() {
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onNavigateBack();
    }
}
