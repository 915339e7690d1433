/*
 * Adapter that feeds each ContentsResponse it receives, together with the bound ShowMapViewModel,
 * into ShowMapViewModel.onContentsResponse and returns that call's result unchanged.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.jvm.functions.Function1;

public final class ShowMapStateSource implements Function1 {
    public final ShowMapViewModel viewModel;

    public ShowMapStateSource(ShowMapViewModel showMapViewModel) {
        this.viewModel = showMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onContentsResponse(this.viewModel, (ContentsResponse) obj);
    }
}
