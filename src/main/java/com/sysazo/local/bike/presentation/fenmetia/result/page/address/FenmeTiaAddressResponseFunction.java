/*
 * Success counterpart of FenmeTiaAddressErrorFunction: invoke casts the value to ContentsResponse
 * and hands it, with the captured view model and flag, to
 * FenmeTiaResultAddressViewModel.onSearchResult, whose parameter order differs from
 * onSearchFailure's.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.address;

import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.jvm.functions.Function1;

public final class FenmeTiaAddressResponseFunction implements Function1 {
    public final FenmeTiaResultAddressViewModel viewModel;
    public final boolean flag;

    public FenmeTiaAddressResponseFunction(FenmeTiaResultAddressViewModel fenmeTiaResultAddressViewModel, boolean z10) {
        this.viewModel = fenmeTiaResultAddressViewModel;
        this.flag = z10;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z10 = this.flag;
        return FenmeTiaResultAddressViewModel.onSearchResult(this.viewModel, z10, (ContentsResponse) obj);
    }
}
