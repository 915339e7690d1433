/*
 * Picks a result by classId: 0 returns BikeEditScreenKt.defaultOnEtcClick().
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BikeEditUnitThunk implements Function0 {

    public final int classId;

    public BikeEditUnitThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.defaultOnEtcClick();
            default:
                // Any classId other than 0 calls nothing and returns Unit.
                return Unit.INSTANCE;
        }
    }
}
