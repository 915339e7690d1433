/*
 * Supplies a Function0 that calls a single static no-argument handler and passes back its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons7SupplierB implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$FeatureCourseDetailScreenKt$7.onCloseNoOp();
    }
}
