/*
 * Holds two Function0 callbacks and an int and, when invoked with a Composer and an Integer,
 * forwards all five to EmergencyCallScreenKt.failedButtonAreaContent and returns whatever it
 * returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmergencyCallScreenContentD implements Function2 {
    public final Function0 primarySupplier;
    public final Function0 secondarySupplier;
    public final int firstValue;

    /**
     * The int is first here but third in the forwarded call, and primarySupplier always precedes
     * secondarySupplier, so argument order at construction decides which callback lands where.
     */
    public EmergencyCallScreenContentD(int firstValue, Function0 primarySupplier, Function0 secondarySupplier) {
        this.primarySupplier = primarySupplier;
        this.secondarySupplier = secondarySupplier;
        this.firstValue = firstValue;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) value;
        return EmergencyCallScreenKt.failedButtonAreaContent(primarySupplier, secondarySupplier, firstValue, composer1, intValue);
    }
}
