/*
 * Function1 that ignores its argument, asks the held ShowMapViewModel for the whole-route map
 * view, and always returns Unit.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMapCameraHandler implements Function1 {
    public final ShowMapViewModel viewModel;

    public ShowMapCameraHandler(ShowMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.onWholeRouteMapRequested();
        return Unit.INSTANCE;
    }
}
