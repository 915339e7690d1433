/*
 * Supplies a Function0 whose invoke calls one static no-argument handler and returns its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons7SupplierA implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$FeatureCourseDetailScreenKt$7.onDismissNoOp();
    }
}
