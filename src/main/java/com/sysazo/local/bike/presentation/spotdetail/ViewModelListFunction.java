/*
 * Kotlin Function1 bound to one view model: each call casts its argument to List and passes it,
 * with that view model, to the static SpotDetailViewModel.showWeatherResult, then returns Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelListFunction implements Function1 {
    public final SpotDetailViewModel viewModel;

    public ViewModelListFunction(SpotDetailViewModel spotDetailViewModel) {
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SpotDetailViewModel.showWeatherResult(this.viewModel, (List) obj);
        return Unit.INSTANCE;
    }
}
