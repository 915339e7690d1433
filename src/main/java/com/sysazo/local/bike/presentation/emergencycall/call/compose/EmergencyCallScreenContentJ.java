/*
 * Holds a modifier, a Function0 and two ints, and on invoke forwards them with the call-time
 * Composer and Integer to EmergencyCallScreenKt.sliderContent, returning its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmergencyCallScreenContentJ implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 supplier;
    public final int firstValue;
    public final int secondValue;

    /**
     * Constructor order is firstValue, secondValue, modifier, supplier, but the call takes
     * modifier, supplier, firstValue, secondValue, so the ints move from front to back.
     */
    public EmergencyCallScreenContentJ(int firstValue, int secondValue, androidx.compose.ui.Modifier modifier, Function0 supplier) {
        this.modifier = modifier;
        this.supplier = supplier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) value;
        return EmergencyCallScreenKt.sliderContent(modifier, supplier, firstValue, secondValue, composer1, intValue);
    }
}
