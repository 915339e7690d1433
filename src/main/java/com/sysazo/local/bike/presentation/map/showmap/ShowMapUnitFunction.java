/*
 * Function1 that ignores its argument, calls onTrafficFilterRequested on the held
 * ShowMapViewModel, and always returns Unit.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMapUnitFunction implements Function1 {
    public final ShowMapViewModel viewModel;

    public ShowMapUnitFunction(ShowMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.onTrafficFilterRequested();
        return Unit.INSTANCE;
    }
}
