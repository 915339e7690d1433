/*
 * Holds a modifier and two ints and, when invoked with a Composer and an Integer, forwards them to
 * EmergencyCallScreenKt.completedScrollContent and returns its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class EmergencyCallScreenContentG implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int firstValue;
    public final int secondValue;

    /**
     * The modifier is the last constructor parameter but the first forwarded argument, while
     * firstValue and secondValue keep their relative order.
     */
    public EmergencyCallScreenContentG(int firstValue, int secondValue, androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) value;
        return EmergencyCallScreenKt.completedScrollContent(modifier, firstValue, secondValue, composer1, intValue);
    }
}
