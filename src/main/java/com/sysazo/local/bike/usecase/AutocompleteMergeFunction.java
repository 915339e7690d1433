/*
 * Stateless two-argument Kotlin function that casts both inputs to List and returns what
 * AutocompleteUseCase.mergeLists produces.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function2;

public final class AutocompleteMergeFunction implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        return AutocompleteUseCase.mergeLists(
            (java.util.List) p0, (java.util.List) p1);
    }
}
