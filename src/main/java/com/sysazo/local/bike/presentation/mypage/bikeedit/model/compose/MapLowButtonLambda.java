/*
 * Packs three no-argument actions into one Function0 class, chosen by the int kind passed at
 * construction. The actions are hiding the filter engine-size selector, firing a map-low button's
 * click callback, or running a wrapped callback. The receiver is stored untyped and cast only when
 * invoke runs.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMapLowFilledView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 expects an MutableState, 1 a TextButtonMapLowFilledView, and any other value a Function0. The
 * receiver must match or invoke throws ClassCastException.
 */
public final class MapLowButtonLambda implements Function0 {
    /**
     * Not checked; any value other than 0 or 1, negative values included, falls to the default
     * branch.
     */
    public final int kind;
    public final Object receiver;

    public MapLowButtonLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the hide call's own result; every other kind discards the callback's
        // result and returns Unit.
        switch (this.kind) {
            case 0:
                return BikeModelSearchScreenKt.hideFilterEngineSizeSelect((MutableState) this.receiver);
            case 1:
                ((TextButtonMapLowFilledView) this.receiver).getOnClickButton().invoke();
                return Unit.INSTANCE;
            default:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
