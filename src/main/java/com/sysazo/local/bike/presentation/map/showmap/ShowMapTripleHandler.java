/*
 * Function1 that passes a Triple argument to the held view model's onStreetViewRequested and
 * always returns Unit. An argument that is not a Triple throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMapTripleHandler implements Function1 {
    public final ShowMapViewModel viewModel;

    public ShowMapTripleHandler(ShowMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.onStreetViewRequested((Triple) obj);
        return Unit.INSTANCE;
    }
}
