/*
 * Function2 adapter that fixes a label, a no-argument action and an int key. On each invoke it
 * casts the first argument to Composer, unboxes the second and passes them with the captured
 * values to BiographyScreenKt.showErrorContent.
 */
package com.sysazo.local.bike.presentation.biography;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BiographyScreenWithTitle implements Function2 {
    public final String label;
    public final Function0 action;
    public final int key;

    public BiographyScreenWithTitle(int i, String str, Function0 function0) {
        this.label = str;
        this.action = function0;
        this.key = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return BiographyScreenKt.showErrorContent(this.label, this.action, this.key, composer, intValue);
    }
}
