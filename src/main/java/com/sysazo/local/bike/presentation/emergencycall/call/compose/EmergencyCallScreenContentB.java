/*
 * Holds a modifier, a Function0 and an int, and on invoke passes them with the call-time Composer
 * and Integer to EmergencyCallScreenKt.completedContentHorizontalContent, returning its result
 * unchanged.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmergencyCallScreenContentB implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 supplier;
    public final int firstValue;

    public EmergencyCallScreenContentB(int firstValue, androidx.compose.ui.Modifier modifier, Function0 supplier) {
        this.modifier = modifier;
        this.supplier = supplier;
        this.firstValue = firstValue;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer1 = (Composer) composer;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int intValue = (Integer) value;
        return EmergencyCallScreenKt.completedContentHorizontalContent(modifier, supplier, firstValue, composer1, intValue);
    }
}
