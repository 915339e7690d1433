/*
 * Stateless Function0 whose invoke() returns the result of BikeEditScreenKt.defaultOnTireClick()
 * unchanged.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import kotlin.jvm.functions.Function0;

public final class BikeEditDefaultOnTireClick implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BikeEditScreenKt.defaultOnTireClick();
    }
}
