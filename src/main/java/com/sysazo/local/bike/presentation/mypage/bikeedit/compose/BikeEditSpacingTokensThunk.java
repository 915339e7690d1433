/*
 * Wraps one no-argument call behind Function0, chosen by classId: 0 returns the result of
 * BikeEditScreenKt.defaultOnSelectClick().
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import kotlin.jvm.functions.Function0;

public final class BikeEditSpacingTokensThunk implements Function0 {

    public final int classId;

    public BikeEditSpacingTokensThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.defaultOnSelectClick();
            default:
                // Any classId other than 0 reaches this line and throws IllegalStateException
                // instead of returning a value.
                throw new IllegalStateException("SpacingSemanticTokens not provided");
        }
    }
}
