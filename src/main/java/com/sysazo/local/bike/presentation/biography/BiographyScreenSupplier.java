/*
 * Function0 adapter that captures a callback and an index at construction and, when invoked with
 * no arguments, passes both to BiographyScreenKt.invokeTabSelected and returns its result.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BiographyScreenSupplier implements Function0 {
    public final Function1 callback;
    public final int index;

    public BiographyScreenSupplier(Function1 function1, int i) {
        this.callback = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        return BiographyScreenKt.invokeTabSelected(this.index, function1);
    }
}
