package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import k1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 hides the filter dialog through an h1_2 receiver. Any other kind runs the receiver as a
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
                return BikeModelSearchScreenKt.hideFilterDialog((h1_2) this.receiver);
            default:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
