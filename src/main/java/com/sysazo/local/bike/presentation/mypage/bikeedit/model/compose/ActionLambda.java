package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 hides the filter dialog through an MutableState receiver. Any other kind runs the receiver as a
 * Function0.
 */
public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public ActionLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BikeModelSearchScreenKt.hideFilterDialog((MutableState) this.receiver);
            default:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
