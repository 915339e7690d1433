/*
 * Stateless Function1 that casts its argument to MapResult and returns
 * ShowMapViewModel.isSuccessResult for it.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

public final class ShowMapTripHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.isSuccessResult((MapResult) obj);
    }
}
