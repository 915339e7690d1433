/*
 * Function1 that forwards a MapResult, with the held view model, to
 * ShowMapViewModel.onAddViaRerouteResult. ShowMapRouteConsumer relays values through it for kind
 * 0.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

public final class ShowMapResultHandler implements Function1 {
    public final ShowMapViewModel viewModel;

    public ShowMapResultHandler(ShowMapViewModel showMapViewModel) {
        this.viewModel = showMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onAddViaRerouteResult(this.viewModel, (MapResult) obj);
    }
}
