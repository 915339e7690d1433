/*
 * Wraps one no-argument call behind Function0, chosen by classId: 0 returns the result of
 * BikeEditScreenKt.defaultOnCancelClick().
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import kotlin.jvm.functions.Function0;

public final class BikeEditColorTokensThunk implements Function0 {

    public final int classId;

    public BikeEditColorTokensThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.defaultOnCancelClick();
            default:
                // Any other classId, such as 1 or -1, throws IllegalStateException instead of
                // returning a value.
                throw new IllegalStateException("ColorComponentTokens not provided");
        }
    }
}
