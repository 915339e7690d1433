/*
 * Adapts MemberInductionBottomSheetKt.landscapePreviewDetailNoOp() to a Kotlin Function0,
 * returning that method's result from each invoke call.
 */
package com.sysazo.local.bike.presentation.memberinduction;

import kotlin.jvm.functions.Function0;

public final class MemberInductionLabelSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return MemberInductionBottomSheetKt.landscapePreviewDetailNoOp();
    }
}
