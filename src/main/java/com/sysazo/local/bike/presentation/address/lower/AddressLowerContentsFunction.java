/*
 * Adapts AddressLowerViewModel.mapContents to a Kotlin Function1 bound to one view model, so each
 * ContentsResponse passed to invoke is mapped through that view model.
 */
package com.sysazo.local.bike.presentation.address.lower;

import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.jvm.functions.Function1;

public final class AddressLowerContentsFunction implements Function1 {
    public final AddressLowerViewModel viewModel;

    public AddressLowerContentsFunction(AddressLowerViewModel addressLowerViewModel) {
        this.viewModel = addressLowerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return AddressLowerViewModel.mapContents(this.viewModel, (ContentsResponse) obj);
    }
}
