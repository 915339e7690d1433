/*
 * Adapts the page and view model given at construction into a one-argument function. invoke casts
 * its argument to Throwable, so other types throw ClassCastException, and returns whatever
 * TravelWebViewViewModel.handleRallyDataSyncError gives for the page, view model and throwable.
 */
package com.sysazo.local.bike.presentation.travel;

import kotlin.jvm.functions.Function1;

public final class ErrorResultMapper implements Function1 {
    public final Integer page;
    public final TravelWebViewViewModel viewModel;

    public ErrorResultMapper(TravelWebViewViewModel travelWebViewViewModel, Integer num) {
        this.page = num;
        this.viewModel = travelWebViewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TravelWebViewViewModel travelWebViewViewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        return TravelWebViewViewModel.handleRallyDataSyncError(this.page, travelWebViewViewModel, throwable);
    }
}
