/*
 * Holds a mode and two callbacks and serves as a two-argument function. invoke casts the first
 * argument to a Composer, unboxes the second from an Integer, and calls
 * MyRouteEditScreenKt.registerLimitDialogButtons with the stored values, returning its result.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyRouteEditScreenLambda3 implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int mode;
    /**
     * mode comes first here, while invoke passes it after onConfirm and onDismiss.
     */
    public MyRouteEditScreenLambda3(int mode, Function0 onConfirm, Function0 onDismiss) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.mode = mode;
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Integer second argument makes this line throw.
        int intValue = ((Integer) changed).intValue();
        Function0 onConfirm = this.onConfirm;
        Function0 onDismiss = this.onDismiss;
        int mode = this.mode;
        return MyRouteEditScreenKt.registerLimitDialogButtons(onConfirm, onDismiss, mode, (Composer) composer, intValue);
    }
}
