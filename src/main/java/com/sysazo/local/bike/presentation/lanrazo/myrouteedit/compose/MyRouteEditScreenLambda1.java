/*
 * Holds a label, a mode and two callbacks and serves as a two-argument function. invoke casts its
 * first argument to a Composer, unboxes the second from an Integer, and calls
 * MyRouteEditScreenKt.registerLimitDialog with the stored values, returning its result.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyRouteEditScreenLambda1 implements Function2 {
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int mode;
    /**
     * The constructor takes label, mode, onConfirm, onDismiss in that order, but invoke passes
     * mode after both callbacks.
     */
    public MyRouteEditScreenLambda1(String label, int mode, Function0 onConfirm, Function0 onDismiss) {
        this.label = label;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.mode = mode;
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be a non-null Integer, or the cast and unboxing throw.
        int intValue = ((Integer) changed).intValue();
        String label = this.label;
        Function0 onConfirm = this.onConfirm;
        Function0 onDismiss = this.onDismiss;
        int mode = this.mode;
        return MyRouteEditScreenKt.registerLimitDialog(label, onConfirm, onDismiss, mode, (Composer) composer, intValue);
    }
}
