/*
 * Kotlin callback bound to one SpotDetailViewModel that forwards each Throwable it receives to
 * SpotDetailViewModel.showAddressSearchError and returns Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final SpotDetailViewModel viewModel;

    public ErrorHandler(SpotDetailViewModel spotDetailViewModel) {
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        SpotDetailViewModel.showAddressSearchError(this.viewModel, (Throwable) p0);
        return Unit.INSTANCE;
    }
}
