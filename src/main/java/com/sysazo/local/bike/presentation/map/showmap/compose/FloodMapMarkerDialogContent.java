/*
 * Wraps a composable call as a Function2 object. It captures a title, a dismiss callback and an
 * int when constructed. On invoke it casts its two arguments to a Composer and an Integer and
 * passes all five values to FloodMapMarkerDialogKt.floodMapMarkerDialogLambda, returning that
 * call's result.
 */
package com.sysazo.local.bike.presentation.map.showmap.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloodMapMarkerDialogContent implements Function2 {
    public final String title;
    public final Function0 onDismiss;
    public final int changed;

    public FloodMapMarkerDialogContent(int i, String str, Function0 function0) {
        this.title = str;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A second argument that is not an Integer throws ClassCastException, and a null one fails
        // on unboxing.
        int intValue = ((Integer) obj2).intValue();
        return FloodMapMarkerDialogKt.floodMapMarkerDialogLambda(this.title, this.onDismiss, this.changed, composer, intValue);
    }
}
