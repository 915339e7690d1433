/*
 * Adapts BikeListEditScreenKt.ignoreScreenBackClick to a Kotlin Function0; invoking it returns
 * that call's result unchanged.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit.compose;

import kotlin.jvm.functions.Function0;

public final class BikeListEditJGetter implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BikeListEditScreenKt.ignoreScreenBackClick();
    }
}
