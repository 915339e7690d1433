package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;

import k1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind picks the action and fixes the receiver's type: 0 needs an h1_2, anything else a
 * TextButtonMainHighFilledView. A mismatch throws ClassCastException.
 */
public final class BikeModelSearchScreenLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public BikeModelSearchScreenLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BikeModelSearchScreenKt.hideManualEngineSizeSelect((h1_2) this.receiver);
            // Any kind other than 0 lands here and fires the button's click callback.
            default:
                ((TextButtonMainHighFilledView) this.receiver).getOnClickButton().invoke();
                return Unit.INSTANCE;
        }
    }
}
