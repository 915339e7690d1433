/*
 * A Function2 taking a Compose Composer and an Integer. Invoke casts the first argument, unboxes
 * the second, and passes both with the stored value to
 * FavoriteRouteScreenKt.defaultPreviewRecompose when variant is 0, or to
 * TouringRoadListScreenKt.touringRoadListRecompose for any other variant.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.touringroad.list.compose.TouringRoadListScreenKt;

import kotlin.jvm.functions.Function2;

public final class PreviewRecomposeLambda implements Function2 {

    // Selects which of the shared lambda bodies this instance runs.
    public final int variant;
    public final int value;

    /**
     * Arguments come value first, then variant. For example, new PreviewRecomposeLambda(5, 0)
     * stores value 5 and selects the FavoriteRouteScreenKt branch.
     */
    public PreviewRecomposeLambda(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int i = this.variant;
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException here and a non-Integer throws
        // ClassCastException, both before either recompose call runs.
        intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return FavoriteRouteScreenKt.defaultPreviewRecompose(this.value, composer, intValue);
            default:
                return TouringRoadListScreenKt.touringRoadListRecompose(this.value, composer, intValue);
        }
    }
}
