/*
 * A Function0 whose kind picks the body: kind 0 returns the result of
 * BikeListEditScreenKt.ignoreScreenNextClick(), and every other kind does nothing and returns
 * Unit.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BikeListEditSwitchFunction0 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public BikeListEditSwitchFunction0(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BikeListEditScreenKt.ignoreScreenNextClick();
            // Negative and unknown kinds also end up here, so no value of kind makes invoke throw.
            default:
                return Unit.INSTANCE;
        }
    }
}
