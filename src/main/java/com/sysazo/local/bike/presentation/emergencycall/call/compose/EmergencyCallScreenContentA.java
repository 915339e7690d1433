/*
 * Captures a modifier and four ints so that EmergencyCallScreenKt.failedScrollContentPreview can
 * be called later through the Function2 interface, with a Composer and an Integer supplied at call
 * time.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class EmergencyCallScreenContentA implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;

    public EmergencyCallScreenContentA(int firstValue, int secondValue, int thirdValue, int fourthValue, androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) value;
        // The forwarded order differs from the field order: the modifier goes third, between
        // secondValue and thirdValue, so each position must be matched by hand when editing either
        // side.
        return EmergencyCallScreenKt.failedScrollContentPreview(firstValue, secondValue, modifier, thirdValue, fourthValue, composer1, intValue);
    }
}
