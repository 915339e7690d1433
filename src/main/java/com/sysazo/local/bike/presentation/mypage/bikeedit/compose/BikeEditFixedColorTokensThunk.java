/*
 * Selects a no-argument call by classId: 0 returns BikeEditScreenKt.defaultOnHelpClick(), and 1
 * returns WindDisasterDetailSheetView.getDefaultOnClickClose().
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterDetailSheetView;

import kotlin.jvm.functions.Function0;

public final class BikeEditFixedColorTokensThunk implements Function0 {

    public final int classId;

    public BikeEditFixedColorTokensThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.defaultOnHelpClick();
            case 1:
                return WindDisasterDetailSheetView.getDefaultOnClickClose();
            default:
                // Every classId other than 0 or 1, such as 2, throws IllegalStateException, so
                // only those two values produce a result.
                throw new IllegalStateException("FixedColorTokens not provided");
        }
    }
}
