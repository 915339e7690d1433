/*
 * Turns a received value into a failure call: invoke casts it to Throwable and passes it, with the
 * flag and view model captured at construction, to FenmeTiaResultAddressViewModel.onSearchFailure,
 * returning whatever that returns.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.address;

import kotlin.jvm.functions.Function1;

public final class FenmeTiaAddressErrorFunction implements Function1 {
    public final boolean flag;
    public final FenmeTiaResultAddressViewModel viewModel;

    public FenmeTiaAddressErrorFunction(FenmeTiaResultAddressViewModel fenmeTiaResultAddressViewModel, boolean z10) {
        this.flag = z10;
        this.viewModel = fenmeTiaResultAddressViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FenmeTiaResultAddressViewModel fenmeTiaResultAddressViewModel = this.viewModel;
        return FenmeTiaResultAddressViewModel.onSearchFailure(this.flag, fenmeTiaResultAddressViewModel, (Throwable) obj);
    }
}
