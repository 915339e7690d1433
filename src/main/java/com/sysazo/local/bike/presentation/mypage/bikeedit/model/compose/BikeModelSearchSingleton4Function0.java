/*
 * Stateless Function0 that forwards to returnUnit on the $4 singleton holder and returns its
 * result.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import kotlin.jvm.functions.Function0;

public final class BikeModelSearchSingleton4Function0 implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BikeModelSearchScreenKt$4.returnUnit();
    }
}
