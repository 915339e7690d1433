/*
 * Kotlin function bound to a ShowMapViewModel that, given a Unit signal, calls
 * ShowMapViewModel.onUnitEmitted with the view model and returns whatever that call returns.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuidePointItem implements Function1 {
    public final ShowMapViewModel viewModel;

    public GuidePointItem(ShowMapViewModel showMapViewModel) {
        this.viewModel = showMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onUnitEmitted(this.viewModel, (Unit) obj);
    }
}
