/*
 * Casts its single argument to String and returns the result of BikeEditScreenKt.mapString. A
 * non-String argument throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import kotlin.jvm.functions.Function1;

public final class BikeEditScreenMapString implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return BikeEditScreenKt.mapString((String) obj);
    }
}
