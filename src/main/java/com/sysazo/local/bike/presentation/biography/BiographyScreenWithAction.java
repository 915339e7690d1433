/*
 * Function2 adapter that holds a label, a click callback and an int fixed at construction. On each
 * invoke it casts the first argument to Composer, unboxes the second and forwards all five values
 * to BiographyScreenKt.showTabBar.
 */
package com.sysazo.local.bike.presentation.biography;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BiographyScreenWithAction implements Function2 {
    public final String label;
    public final Function1 onClick;
    public final int value;

    /**
     * The int comes first here but is passed third at invoke, after the label and callback.
     */
    public BiographyScreenWithAction(int i, Function1 function1, String str) {
        this.label = str;
        this.onClick = function1;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = ((Integer) obj2).intValue();
        return BiographyScreenKt.showTabBar(this.label, this.onClick, this.value, composer, intValue);
    }
}
