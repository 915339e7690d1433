/*
 * Kotlin callback holding one SpotDetailViewModel; each invoke casts its argument to
 * ContentsResponse, passes the view model and that response to
 * SpotDetailViewModel.applyAddressToSpot, and returns Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentsResponseHandler implements Function1 {
    public final SpotDetailViewModel viewModel;

    public ContentsResponseHandler(SpotDetailViewModel spotDetailViewModel) {
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        SpotDetailViewModel.applyAddressToSpot(this.viewModel, (ContentsResponse) p0);
        return Unit.INSTANCE;
    }
}
