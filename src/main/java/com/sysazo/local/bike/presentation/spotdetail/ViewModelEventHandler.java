/*
 * Kotlin callback bound to one SpotDetailViewModel that passes each MapResult it receives to
 * SpotDetailViewModel.handleAddViaResult and returns Unit as its result.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import app.map.control.MapResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelEventHandler implements Function1 {
    public final SpotDetailViewModel viewModel;

    public ViewModelEventHandler(SpotDetailViewModel spotDetailViewModel) {
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        SpotDetailViewModel.handleAddViaResult(this.viewModel, (MapResult) p0);
        return Unit.INSTANCE;
    }
}
