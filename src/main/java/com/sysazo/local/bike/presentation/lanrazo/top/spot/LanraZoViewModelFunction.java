/*
 * Binds one LanraZoViewModel into a Function1. Invoke casts its argument to MapResult and returns
 * onAddViaSubscribeResult's result for that view model.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

public final class LanraZoViewModelFunction implements Function1 {
    public final LanraZoViewModel viewModel;

    public LanraZoViewModelFunction(LanraZoViewModel lanraZoViewModel) {
        this.viewModel = lanraZoViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a MapResult throws ClassCastException here.
        return LanraZoViewModel.onAddViaSubscribeResult(this.viewModel, (MapResult)obj);
    }
}
