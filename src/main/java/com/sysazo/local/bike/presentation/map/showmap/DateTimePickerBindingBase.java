/*
 * Adapts a ShowMapViewModel to a one-argument Kotlin function: invoke casts its argument to
 * MapResult and returns whatever ShowMapViewModel.mapMapResult gives for the view model and that
 * result.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

public final class DateTimePickerBindingBase implements Function1 {
    public final ShowMapViewModel viewModel;

    public DateTimePickerBindingBase(ShowMapViewModel showMapViewModel) {
        this.viewModel = showMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.mapMapResult(this.viewModel, (MapResult) obj);
    }
}
