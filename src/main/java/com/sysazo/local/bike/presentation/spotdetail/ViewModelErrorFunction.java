/*
 * Stateless Kotlin Function1 that casts its argument to Throwable, hands it to the static
 * SpotDetailViewModel.ignoreAddViaError and returns Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelErrorFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SpotDetailViewModel.ignoreAddViaError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
