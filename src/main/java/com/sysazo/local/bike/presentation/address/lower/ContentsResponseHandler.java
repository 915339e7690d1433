/*
 * A Function1 that casts its argument to ContentsResponse and returns whatever
 * AddressLowerViewModel.onUpperAddressResult gives for the stored viewModel and that response. Any
 * other argument type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.address.lower;

import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.jvm.functions.Function1;

public final class ContentsResponseHandler implements Function1 {
    public final AddressLowerViewModel viewModel;

    public ContentsResponseHandler(AddressLowerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object response) {
        return AddressLowerViewModel.onUpperAddressResult(viewModel, (ContentsResponse) response);
    }
}
