/*
 * Holds a label, a mode and one click callback and serves as a two-argument function. invoke casts
 * the first argument to a Composer, unboxes the second from an Integer, and calls
 * MyRouteEditScreenKt.registerLimitPremiumPlusDialog with the stored values, returning its result.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyRouteEditScreenLambda2 implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int mode;
    /**
     * mode comes first here but is passed last in invoke.
     */
    public MyRouteEditScreenLambda2(int mode, String label, Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
        this.mode = mode;
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        String label = this.label;
        Function0 onClick = this.onClick;
        int mode = this.mode;
        return MyRouteEditScreenKt.registerLimitPremiumPlusDialog(label, onClick, mode, (Composer) composer, intValue);
    }
}
