package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind picks the action and fixes the receiver's type: 0 needs an MutableState, anything else a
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
                return BikeModelSearchScreenKt.hideManualEngineSizeSelect((MutableState) this.receiver);
            // Any kind other than 0 lands here and fires the button's click callback.
            default:
                ((TextButtonMainHighFilledView) this.receiver).getOnClickButton().invoke();
                return Unit.INSTANCE;
        }
    }
}
