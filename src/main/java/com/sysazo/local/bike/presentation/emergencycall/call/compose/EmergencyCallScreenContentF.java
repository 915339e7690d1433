/*
 * Holds a modifier, a Function0 and an int, and on invoke forwards them with the call-time
 * Composer and Integer to EmergencyCallScreenKt.completedContentContent, returning its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmergencyCallScreenContentF implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 supplier;
    public final int firstValue;

    public EmergencyCallScreenContentF(int firstValue, androidx.compose.ui.Modifier modifier, Function0 supplier) {
        this.modifier = modifier;
        this.supplier = supplier;
        this.firstValue = firstValue;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer1 = (Composer) composer;
        // A null second argument fails on unboxing with NullPointerException, and a non-Integer
        // fails the cast with ClassCastException.
        int intValue = (Integer) value;
        return EmergencyCallScreenKt.completedContentContent(modifier, supplier, firstValue, composer1, intValue);
    }
}
