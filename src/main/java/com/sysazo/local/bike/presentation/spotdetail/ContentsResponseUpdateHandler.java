/*
 * Kotlin callback bound to one SpotDetailViewModel that hands each ContentsResponse it receives to
 * SpotDetailViewModel.applySpotNameFromAddress and returns Unit as the no-value result.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentsResponseUpdateHandler implements Function1 {
    public final SpotDetailViewModel viewModel;

    public ContentsResponseUpdateHandler(SpotDetailViewModel spotDetailViewModel) {
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a ContentsResponse, otherwise the cast throws ClassCastException.
        SpotDetailViewModel.applySpotNameFromAddress(this.viewModel, (ContentsResponse) p0);
        return Unit.INSTANCE;
    }
}
