/*
 * Adapts one of two click sources to a no-argument Kotlin callback. The constructor stores a
 * target and a variant number, and invoke uses the variant to decide how the target is fired.
 */
package com.sysazo.local.bike.presentation.fenmetia.top.compose;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonSubLowFilledView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FenmeTiaTopClickAction implements Function0 {
    public final int variant;
    public final Object target;

    /**
     * The target must match the variant: a Function0 for 0 and a TextButtonSubLowFilledView for
     * any other value, or invoke throws ClassCastException.
     */
    public FenmeTiaTopClickAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Variant 0 forwards a grid click callback; any other variant clicks the button view.
        switch (variant) {
            case 0:
                return FenmeTiaTopGridKt.invokeOnClick((Function0) this.target);
            default:
                ((TextButtonSubLowFilledView) this.target).getOnClickButton().invoke();
                return Unit.INSTANCE;
        }
    }
}
