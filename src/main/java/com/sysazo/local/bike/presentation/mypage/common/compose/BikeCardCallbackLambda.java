/*
 * A two-argument Compose lambda whose kind selects the body. Kind 0 renders
 * BikeCardKt.EmptyBikeCardContent with the stored Function0, and any other kind renders
 * FilterSectionLabelEntry with the stored String. invoke receives a Composer and an Integer, and
 * the stored flags are passed straight through to the chosen function.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose;

import com.sysazo.local.bike.presentation.ridersroute.filter.compose.PublishedRidersRouteFilterScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BikeCardCallbackLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object argument;
    public final int flags;

    /**
     * Parameters come in the order (flags, kind, argument), not the order of the fields, so
     * swapping the two ints silently selects the other body.
     */
    public BikeCardCallbackLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.argument = obj;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.argument;
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if obj2 is null.
                int intValue = (Integer) obj2;
                return BikeCardKt.EmptyBikeCardContent(this.flags, function0, composer, intValue);
            default:
                // For kinds other than 0 the argument must be a String, or this cast throws
                // ClassCastException.
                String str = (String) this.argument;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return PublishedRidersRouteFilterScreenKt.FilterSectionLabelEntry(str, this.flags, composer2, intValue2);
        }
    }
}
