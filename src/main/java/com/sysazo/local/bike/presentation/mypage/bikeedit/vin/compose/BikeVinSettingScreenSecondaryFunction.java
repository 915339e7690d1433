/*
 * Compose restart callback: invoke unpacks the Composer and the Integer flags and forwards them
 * with the stored argument to one of two recomposeSecondaryContent functions, returning that
 * function's result.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.savedroute.compose.SavedRouteScreenKt;

import kotlin.jvm.functions.Function2;

// Recompose callback shared by two screens; the variant selects which one.
public final class BikeVinSettingScreenSecondaryFunction implements Function2 {
    public final int variant;
    /**
     * Passed unchanged as the first parameter to whichever target runs.
     */
    public final int argument;

    public BikeVinSettingScreenSecondaryFunction(int argument, int variant) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The cast and unboxing throw ClassCastException for a non-Integer and
        // NullPointerException for null.
        int flags = (Integer) flagsArg;
        // Variant 0 goes to BikeVinSettingScreenKt; any other value, not only 1, goes to
        // SavedRouteScreenKt.
        switch (variant) {
            case 0:
                return BikeVinSettingScreenKt.recomposeSecondaryContent(this.argument, composer, flags);
            default:
                return SavedRouteScreenKt.recomposeSecondaryContent(this.argument, composer, flags);
        }
    }
}
