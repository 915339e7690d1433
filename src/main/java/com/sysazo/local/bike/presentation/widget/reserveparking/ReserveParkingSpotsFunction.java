/*
 * Adapts ReserveParkingViewModel.onSearchResult to a Kotlin one-argument function. It forwards the
 * bound view model and the argument, cast to List, and returns the call's result.
 */
package com.sysazo.local.bike.presentation.widget.reserveparking;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReserveParkingSpotsFunction implements Function1 {
    public ReserveParkingSpotsFunction(ReserveParkingViewModel reserveParkingViewModel) {
        this.viewModel = reserveParkingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ReserveParkingViewModel.onSearchResult(this.viewModel, (List) obj);
    }

    public final ReserveParkingViewModel viewModel;
}
