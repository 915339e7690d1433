/*
 * Wraps two different no-argument calls as one Kotlin Function0 and chooses between them by the
 * int given to the constructor.
 */
package com.sysazo.local.bike.presentation.memberinduction;

import com.sysazo.local.bike.presentation.routesearch.result.compose.AvoidanceDetailSheetView;

import kotlin.jvm.functions.Function0;

public final class MemberInductionFallbackSupplier implements Function0 {
    public final int fallbackKind;

    public MemberInductionFallbackSupplier(int i) {
        this.fallbackKind = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the member-induction method; every other value, negatives included, goes
        // to AvoidanceDetailSheetView.
        switch (this.fallbackKind) {
            case 0:
                return MemberInductionBottomSheetKt.landscapePreviewCloseNoOp();
            default:
                return AvoidanceDetailSheetView.noOpClickPrevious();
        }
    }
}
