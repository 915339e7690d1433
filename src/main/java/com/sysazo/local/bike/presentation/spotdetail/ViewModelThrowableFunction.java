/*
 * Kotlin Function1 bound to one view model: each call casts its argument to Throwable and passes
 * it, with that view model, to the static SpotDetailViewModel.showShareError, then returns Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelThrowableFunction implements Function1 {
    public final SpotDetailViewModel viewModel;

    public ViewModelThrowableFunction(SpotDetailViewModel spotDetailViewModel) {
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SpotDetailViewModel.showShareError(this.viewModel, (Throwable) obj);
        return Unit.INSTANCE;
    }
}
