/*
 * Supplies a Function0 whose invoke delegates to one static no-argument handler and returns its
 * result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons7SupplierC implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$FeatureCourseDetailScreenKt$7.onRouteNoOp();
    }
}
